/*
 * Back button handler for the video list. A click closes the VideoListPage activity by calling
 * finish.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class VideoListBackClickListener implements View.OnClickListener {
    final VideoListPage page;

    VideoListBackClickListener(VideoListPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.finish();
    }
}

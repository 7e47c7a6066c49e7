/*
 * Opens VidoListActivity from the captured NewsDetailActivity when the button is tapped. The
 * intent carries no extras, so the new screen gets nothing through it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class VideoButtonClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    VideoButtonClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // the episode list reads NewsDetailActivity.videoList
        activity.startActivity(new Intent(activity, VidoListActivity.class));
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class VideoListClearClickListener implements View.OnClickListener {
    final VideoListPage page;

    VideoListClearClickListener(VideoListPage page) {
        this.page = page;
    }

    /**
     * Resets the keyword to the encoded empty string and reloads from an empty list. Clearing the
     * text has the search watcher set pageIndex back to 1.
     */
    @Override
    public final void onClick(View view) {
        page.searchInput.getText().toString();
        page.searchInput.setText("");
        page.keyword = VideoListPage.urlEncode("");
        page.newsList.clear();
        new VideoListLoadTask(page, true).execute(new Void[0]);
    }
}

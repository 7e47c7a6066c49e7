/*
 * Handles a pull-down refresh by going back to the first page and starting a load that replaces
 * the list.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class VideoListRefreshListener implements RefreshListener {
    final VideoListPage page;

    VideoListRefreshListener(VideoListPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        // Reset before the task builds its URL from the page.
        page.pageIndex = 1;
        new VideoListLoadTask(page, true).execute();
    }
}

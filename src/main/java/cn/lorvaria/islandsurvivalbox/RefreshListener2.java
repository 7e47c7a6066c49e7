package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class RefreshListener2 implements RefreshListener {
    final VideoListPage page;

    RefreshListener2(VideoListPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh restarts paging at page 1, and refresh=true replaces the list.
        page.pageIndex = 1;
        new LoadTask(page, true).execute();
    }
}

/*
 * Handles a pull-to-refresh on the detail page by setting its pageNumber back to 1 and starting a
 * new DetailLoadTask with true, which reloads from the first page.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class BbsDetailRefreshListener implements RefreshListener {
    final BbsDetailPage page;

    BbsDetailRefreshListener(BbsDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        page.pageNumber = 1;
        new DetailLoadTask(page, true).execute(new Void[0]);
    }
}

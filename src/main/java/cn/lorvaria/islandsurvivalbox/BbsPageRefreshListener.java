/*
 * Pull-to-refresh resets the page counter to 1 and starts a refresh load, which clears the list
 * before adding the new rows.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class BbsPageRefreshListener implements RefreshListener {
    final BbsPage page;

    BbsPageRefreshListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        page.page = 1;
        new BbsPageLoadTask(page, true).execute();
    }
}

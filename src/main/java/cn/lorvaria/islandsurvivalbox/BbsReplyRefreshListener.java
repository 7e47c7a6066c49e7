/*
 * Pull-to-refresh on the reply page resets the page number to 1 and starts a refresh load task.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class BbsReplyRefreshListener implements RefreshListener {
    final BbsReplyPage page;

    BbsReplyRefreshListener(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void onRefresh() {
        page.page = 1;
        new BbsReplyLoadTask(page, true).execute();

    }
}

/*
 * Each click starts a new BbsPageLoadTask, passing false, on the page reached through the updater,
 * its listener and that listener's task.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BbsPageLoadMoreListener implements View.OnClickListener {
    final BbsPageLoadUpdater updater;

    BbsPageLoadMoreListener(BbsPageLoadUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View v) {
        new BbsPageLoadTask(updater.listener.task.page, false).execute();
    }
}

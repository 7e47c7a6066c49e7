/*
 * Each click starts a new BbsReplyLoadTask, passing false, on the page reached through the
 * updater, its listener and that listener's task.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BbsReplyLoadMoreListener implements View.OnClickListener {
    final BbsReplyLoadUpdater updater;

    BbsReplyLoadMoreListener(BbsReplyLoadUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        new BbsReplyLoadTask(updater.listener.task.page, false).execute();
    }
}

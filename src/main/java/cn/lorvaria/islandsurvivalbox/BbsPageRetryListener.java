package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BbsPageRetryListener implements View.OnClickListener {
    final BbsPageLoadUpdater updater;

    BbsPageRetryListener(BbsPageLoadUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View v) {
        new BbsPageLoadTask(updater.response.task.page, false).execute();
    }
}

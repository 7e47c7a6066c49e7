/*
 * Passes every click straight to sendBad on the captured NewsDetailActivity and keeps no state of
 * its own.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BadIconClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    BadIconClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.sendBad();
    }
}

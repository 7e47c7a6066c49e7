/*
 * Forwards a click on the view it is set on to the news detail activity's sendGood, which does the
 * work.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GoodIconClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    GoodIconClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.sendGood();
    }
}

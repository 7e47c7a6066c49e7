/*
 * Closes the list activity when the view this listener is attached to is clicked, by calling
 * finish on the activity it holds.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class ActivityCloseListener implements View.OnClickListener {
    final VidoListActivity activity;

    ActivityCloseListener(VidoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

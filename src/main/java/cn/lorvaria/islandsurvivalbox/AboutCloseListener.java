/*
 * Closes the AboutActivity it was given when a click arrives, by calling finish() on it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCloseListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

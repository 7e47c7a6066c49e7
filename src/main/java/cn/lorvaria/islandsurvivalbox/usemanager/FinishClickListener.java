/*
 * Closes the login screen on a tap by finishing the LoginActivity given at construction, with no
 * result set.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final LoginActivity activity;

    FinishClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

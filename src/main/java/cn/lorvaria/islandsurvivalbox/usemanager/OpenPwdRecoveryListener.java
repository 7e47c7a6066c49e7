/*
 * Opens UserReturnPwdPage from the login screen on a tap, as a plain start with no result expected
 * back.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.content.Intent;
import android.view.View;

final class OpenPwdRecoveryListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenPwdRecoveryListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserReturnPwdPage.class));
    }
}

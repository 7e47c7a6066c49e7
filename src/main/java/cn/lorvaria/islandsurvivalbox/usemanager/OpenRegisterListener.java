/*
 * Opens UserRegistPage for a result with request code 0; LoginActivity reacts only to result code
 * 1, filling in the returned credentials.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.content.Intent;
import android.view.View;

final class OpenRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenRegisterListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, UserRegistPage.class), 0);
    }
}

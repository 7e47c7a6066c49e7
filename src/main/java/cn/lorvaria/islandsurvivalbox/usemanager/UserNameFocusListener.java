/*
 * Hides the user name field's hint while the field has focus, parking it in the view's tag on a
 * gain and restoring it from there on a loss.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class UserNameFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    UserNameFocusListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Restoring reads the tag, so a focus loss must come after a gain that stored it.
        if (!hasFocus) {
            activity.userNameInput.setHint(activity.userNameInput.getTag().toString());
            return;
        }
        activity.userNameInput.setTag(activity.userNameInput.getHint().toString());
        activity.userNameInput.setHint("");
    }
}

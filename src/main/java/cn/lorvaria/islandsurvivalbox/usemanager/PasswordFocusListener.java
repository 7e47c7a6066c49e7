/*
 * Hides the password field's hint while the field has focus. Gaining focus moves the hint into the
 * view's tag and clears it, and losing focus puts it back.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class PasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    PasswordFocusListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The tag is set only on a gain, so a loss is expected to follow a gain.
        if (!hasFocus) {
            activity.passwordInput.setHint(activity.passwordInput.getTag().toString());
            return;
        }
        activity.passwordInput.setTag(activity.passwordInput.getHint().toString());
        activity.passwordInput.setHint("");
    }
}

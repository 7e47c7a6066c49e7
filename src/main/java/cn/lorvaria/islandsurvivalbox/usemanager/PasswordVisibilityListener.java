/*
 * Switches the registration page's password field between shown and masked text each time the
 * attached checkbox changes, by setting the field's input type.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final UserRegistPage registPage;

    PasswordVisibilityListener(UserRegistPage page) {
        this.registPage = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.registPage.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            return;
        }
        // Unchecked goes back to masked text: the password variation is combined with the text
        // class.
        this.registPage.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}

package cn.lorvaria.islandsurvivalbox.usemanager;

import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final UserRegistPage registPage;

    PasswordVisibilityListener(UserRegistPage page) {
        this.registPage = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.registPage.passwordInput.setInputType(144);
            return;
        }
        this.registPage.passwordInput.setInputType(129);
    }
}

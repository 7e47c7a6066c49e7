/*
 * Closes the registration page when the bound view is tapped, by finishing the UserRegistPage
 * given at construction.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class RegisterCloseListener implements View.OnClickListener {
    final UserRegistPage registPage;

    RegisterCloseListener(UserRegistPage page) {
        registPage = page;
    }

    @Override
    public void onClick(View v) {
        registPage.finish();
    }
}

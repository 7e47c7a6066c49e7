/*
 * Closes the password-recovery page it was built with when tapped, going back to the screen
 * beneath it.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final UserReturnPwdPage pwdPage;

    BackClickListener(UserReturnPwdPage page) {
        this.pwdPage = page;
    }

    @Override
    public final void onClick(View v) {
        this.pwdPage.finish();
    }
}

/*
 * Opens the registration agreement screen when the attached view is tapped, starting it from the
 * registration page this listener holds.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.content.Intent;
import android.view.View;

final class AgreementClickListener implements View.OnClickListener {
    final UserRegistPage registPage;

    AgreementClickListener(UserRegistPage page) {
        this.registPage = page;
    }

    @Override
    public final void onClick(View v) {
        this.registPage.startActivity(new Intent(this.registPage, UserRegistAgreePage.class));
    }
}

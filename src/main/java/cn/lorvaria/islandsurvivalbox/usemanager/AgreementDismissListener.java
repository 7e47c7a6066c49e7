/*
 * Finishes the UserRegistAgreePage given at construction whenever the view it is attached to is
 * clicked.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class AgreementDismissListener implements View.OnClickListener {
    final UserRegistAgreePage agreePage;

    AgreementDismissListener(UserRegistAgreePage page) {
        agreePage = page;
    }

    @Override
    public void onClick(View v) {
        agreePage.finish();
    }
}

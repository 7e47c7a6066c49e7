/*
 * Closes the agreement page when its view is tapped, by finishing the page it was built with.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class AgreementCloseListener implements View.OnClickListener {
    final UserRegistAgreePage agreePage;

    AgreementCloseListener(UserRegistAgreePage page) {
        agreePage = page;
    }

    @Override
    public void onClick(View v) {
        agreePage.finish();
    }
}

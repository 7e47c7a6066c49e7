package cn.lorvaria.islandsurvivalbox.usemanager;

import android.view.View;

final class AgreementCloseListener implements View.OnClickListener {
    final UserRegistAgreePage agreePage;

    AgreementCloseListener(UserRegistAgreePage p) {
        agreePage = p;
    }

    @Override
    public void onClick(View v) {
        agreePage.finish();
    }
}

/*
 * Dismisses the owning MessageDialog on a click, unless disableCancel has cleared the owner's
 * cancelable flag.
 */
package cn.lorvaria.islandsurvivalbox.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final MessageDialog owner;

    CancelClickListener(MessageDialog messageDialog) {
        owner = messageDialog;
    }

    public final void onClick(View view) {
        if (owner.cancelable)
            owner.dismiss();
    }

}

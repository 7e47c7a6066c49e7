/*
 * When the dialog is shown, makes the owner's content visible and falls back to the Slidetop
 * effect if none was chosen. It applies the owner's duration unless that is still -1, then starts
 * the animation on the outer layout.
 */
package cn.lorvaria.islandsurvivalbox.dialog;

import android.content.DialogInterface;
import android.view.View;

final class DialogShowListener implements DialogInterface.OnShowListener {

    final MessageDialog owner;

    DialogShowListener(MessageDialog messageDialog) {
        owner = messageDialog;
    }

    public final void onShow(DialogInterface dialog) {
        owner.contentLayout.setVisibility(View.VISIBLE);
        if (owner.effectType == null)
            owner.effectType = Effectstype.Slidetop;
        cn.lorvaria.islandsurvivalbox.dialog.util.EffectAnimator effect = owner.effectType.getAnimator();
        if (owner.duration != -1)
            effect.setDuration(Math.abs(owner.duration));
        effect.start(owner.outerLayout);
    }

}

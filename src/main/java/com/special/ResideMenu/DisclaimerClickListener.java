/*
 * Menu click handler that shows the dialog_msg0 string through the shared DialogHelper instance,
 * using the context stored at construction rather than the clicked view's context.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.DialogHelper;

final class DisclaimerClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    DisclaimerClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        DialogHelper.getInstance().showDialog(context, true, context.getString(R.string.dialog_msg0));
    }
}

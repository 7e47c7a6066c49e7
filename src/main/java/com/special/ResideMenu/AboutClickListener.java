/*
 * Menu click handler that opens AboutActivity; the clicked view is ignored.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.AboutActivity;

final class AboutClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    AboutClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The intent is started from the context stored at construction, not from the clicked
        // view's context.
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}

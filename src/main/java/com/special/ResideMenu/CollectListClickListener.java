/*
 * Menu click handler that opens CollectListPage, starting it from the context stored at
 * construction; the clicked view is not consulted.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.CollectListPage;

final class CollectListClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    CollectListClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        context.startActivity(new Intent(context, CollectListPage.class));
    }
}

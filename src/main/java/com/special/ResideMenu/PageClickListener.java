package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Opens a page that nothing else in the app opens, with the extras it reads. */
final class PageClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;
    private final Intent intent;

    PageClickListener(ResideMenu menu, Context context, Intent intent) {
        this.menu = menu;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        context.startActivity(intent);
    }
}

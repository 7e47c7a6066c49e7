/*
 * Broadcast receiver that ignores the intent's action and extras and reruns menu.initClick with
 * the receiving context for every broadcast it gets.
 */
package com.special.ResideMenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ResideMenuReceiver extends BroadcastReceiver {
    final ResideMenu menu;

    ResideMenuReceiver(ResideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        menu.initClick(context);
    }
}

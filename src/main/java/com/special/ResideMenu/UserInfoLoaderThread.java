package com.special.ResideMenu;

import android.content.Context;

final class UserInfoLoaderThread extends Thread {
    final ResideMenu menu;
    private final Context context;

    UserInfoLoaderThread(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void run() {
        // loadUserInfo runs on this new thread, not on the thread that started it.
        menu.loadUserInfo(context);
    }
}

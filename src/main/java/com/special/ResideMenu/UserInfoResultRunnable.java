/*
 * UI step sent through menu.handler by UserInfoCallback. For result code -1 or -2 it first shows
 * the message in a long toast; for every code it then writes the user name from menu.userInfo into
 * the header, reading that shared field when it runs.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class UserInfoResultRunnable implements UiTask {
    final UserInfoCallback parent;
    private final int code;
    private final Context context;
    private final String message;

    UserInfoResultRunnable(UserInfoCallback parent, int code, Context context, String message) {
        this.parent = parent;
        this.code = code;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void exec() {
        if (code == -1 || code == -2) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        parent.menu.userNameView.setText(parent.menu.userInfo.getUsername());
    }
}

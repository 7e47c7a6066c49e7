/*
 * Callback for the user info request. onSuccess expects an Object[] holding the UserInfo, an
 * Integer result code and a String message. It stores the UserInfo on the menu right away, then
 * passes a UserInfoResultRunnable to menu.handler instead of touching views here. onFailure does
 * nothing.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.UserInfo;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class UserInfoCallback implements DataCallback {
    final ResideMenu menu;
    private final Context context;

    UserInfoCallback(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of any other shape fails with a ClassCastException or an index error.
        menu.userInfo = (UserInfo) ((Object[]) result)[0];
        int code = (Integer) ((Object[]) result)[1];
        String msg = (String) ((Object[]) result)[2];
        Message message = Message.obtain();
        message.obj = new UserInfoResultRunnable(this, code, context, msg);
        menu.handler.sendMessage(message);
    }
}

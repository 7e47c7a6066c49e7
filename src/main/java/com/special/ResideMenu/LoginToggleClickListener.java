/*
 * Click handler for the login/logout entry, which chooses its action from the stored uid; -1 means
 * nobody is logged in.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

final class LoginToggleClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    LoginToggleClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Any uid other than -1 counts as logged in. In that case it runs the same reset as
        // LogoutClickListener: uid and userName are cleared, the default avatar and the login
        // prompt come back, and the logout entry is hidden. Otherwise LoginActivity opens.
        if (menu.preferences.getInt("uid", -1) != -1) {
            menu.editor.putInt("uid", -1);
            menu.editor.putString("userName", "");
            menu.editor.commit();
            menu.avatarView.setImageDrawable(menu.getResources().getDrawable(R.drawable.menu_avatar));
            menu.userNameView.setText("点击登录");
            menu.logoutView.setVisibility(View.GONE);
        } else
            context.startActivity(new Intent(context, LoginActivity.class));
    }
}

/*
 * Logout handler that resets the session without checking it first: the stored uid becomes -1, the
 * user name becomes empty, and the menu header returns to the default avatar, the login prompt and
 * a hidden logout entry.
 */
package com.special.ResideMenu;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
    final ResideMenu menu;

    LogoutClickListener(ResideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.editor.putInt("uid", -1);
        menu.editor.putString("userName", "");
        menu.editor.commit();
        menu.avatarView.setImageDrawable(menu.getResources().getDrawable(R.drawable.menu_avatar));
        menu.userNameView.setText("点击登录");
        menu.logoutView.setVisibility(View.GONE);
    }
}

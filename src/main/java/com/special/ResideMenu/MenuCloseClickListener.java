/*
 * Click handler that closes the menu when it is open and ignores clicks while it is closed.
 */
package com.special.ResideMenu;

import android.view.View;

final class MenuCloseClickListener implements View.OnClickListener {
    final ResideMenu menu;

    MenuCloseClickListener(ResideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {

        if (menu.isOpened())
            menu.closeMenu();
    }
}

/*
 * Click handler for the overlay that closes the menu if it is open; a click while it is closed
 * does nothing.
 */
package com.special.ResideMenu;

import android.view.View;

final class MenuOverlayClickListener implements View.OnClickListener {
    final ResideMenu menu;

    MenuOverlayClickListener(ResideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        if (menu.isOpened())
            menu.closeMenu();
    }
}

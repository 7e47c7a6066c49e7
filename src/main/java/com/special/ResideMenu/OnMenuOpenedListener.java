package com.special.ResideMenu;

/**
 * Notified from MenuAnimationListener.onAnimationStart, only while the menu is open.
 */
public interface OnMenuOpenedListener {

    /**
     * 打开主菜单的回调
     */
    void onMenuOpened();

}

/*
 * Listener for the menu's open and close animations. It reads menu.isOpened() at both start and
 * end, so the open flag must already hold the new state when an animation starts. At the end, an
 * open menu blocks touches on the content and lets a click on it close the menu; a closed menu
 * restores touches and clears focus.
 */
package com.special.ResideMenu;

import com.nineoldandroids.animation.Animator;

final class MenuAnimationListener implements Animator.AnimatorListener {
    final ResideMenu menu;

    MenuAnimationListener(ResideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (menu.isOpened()) {
            menu.contentView.setTouchDisabled(true);
            menu.contentView.setOnClickListener(menu.contentClickListener);
        } else {
            menu.contentView.setTouchDisabled(false);
            menu.contentView.setOnClickListener(null);
            menu.removeFocus();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only an opening animation fires onOpenAnimationStart and the optional menuListener
        // callback; closing notifies no one.
        if (menu.isOpened()) {
            menu.onOpenAnimationStart();
            if (menu.menuListener != null)
                menu.menuListener.onMenuOpened();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}

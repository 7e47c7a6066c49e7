/*
 * Ends the start screen's fade-in. When the animation started by StartFadeInAction finishes, this
 * listener moves the start page on by calling nextPage. Start and repeat events are ignored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.animation.Animation;

final class FadeInEndListener implements Animation.AnimationListener {
    final StartFadeInAction action;

    FadeInEndListener(StartFadeInAction action) {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The page is reached through the action, so the listener needs no StartPage reference of
        // its own.
        action.page.nextPage();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

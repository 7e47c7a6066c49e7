/*
 * UI task that fades the start screen's root view from 0.8 to full opacity over the given number
 * of milliseconds, then lets FadeInEndListener move to the next page.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.animation.AlphaAnimation;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class StartFadeInAction implements UiTask {
    final StartPage page;
    private final int duration;

    StartFadeInAction(StartPage page, int duration) {
        this.page = page;
        this.duration = duration;
    }

    @Override
    public final void exec() {
        AlphaAnimation animation = new AlphaAnimation(0.8F, 1.0F);
        animation.setDuration(duration);
        page.rootView.startAnimation(animation);
        // The listener is attached after startAnimation, but it still gets the end event, because
        // the animation finishes later.
        animation.setAnimationListener(new FadeInEndListener(this));
    }
}

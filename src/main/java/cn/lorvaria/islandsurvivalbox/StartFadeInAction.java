package cn.lorvaria.islandsurvivalbox;

import android.view.animation.AlphaAnimation;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class StartFadeInAction implements UiTask {
    final StartPage page;
    private final int duration;

    StartFadeInAction(StartPage page, int paramInt) {
        this.page = page;
        duration = paramInt;
    }

    /**
     * Fades the root view from 0.8 to full opacity over duration ms. The page advances when the
     * fade ends.
     */
    @Override
    public final void exec() {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.8F, 1.0F);
        localAlphaAnimation.setDuration(duration);
        page.rootView.startAnimation(localAlphaAnimation);
        localAlphaAnimation.setAnimationListener(new FadeInEndListener(this));
    }
}

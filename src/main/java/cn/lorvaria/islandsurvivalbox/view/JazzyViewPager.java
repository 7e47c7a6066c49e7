package cn.lorvaria.islandsurvivalbox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * A ViewPager whose pages turn while swiping. support-v4 r7 has no PageTransformer, so the
 * pages are turned from onPageScrolled; the adapters hand out no page objects, so each child's
 * place is worked out from its left edge.
 */
public class JazzyViewPager extends ViewPager {
    public enum TransitionEffect { Standard, Tablet }

    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (effect != TransitionEffect.Tablet || getWidth() == 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // -1..1: how far the page is left or right of the screen
            float place = (page.getLeft() - getScrollX()) / (float) getWidth();
            float angle = offset == 0 || Math.abs(place) >= 1 ? 0 : -30 * place;
            ViewHelper.setPivotX(page, page.getWidth() / 2f);
            ViewHelper.setPivotY(page, page.getHeight() / 2f);
            ViewHelper.setRotationY(page, angle);
        }
    }
}

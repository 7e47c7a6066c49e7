/*
 * A horizontally scrolling row of text tabs bound to a ViewPager. setViewPager creates one
 * TextView per adapter page and installs the inner PageListener both as the pager's page-change
 * listener and as each tab's click listener. Scroll callbacks record the current page and
 * fraction, scroll the strip and redraw; onDraw paints the underline, the sliding indicator and
 * the dividers from that state. Page selection only recolors the tabs, and a tap maps the tab's
 * index back to a pager page.
 */
package cn.lorvaria.islandsurvivalbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.util.DensityUtils;

/**
 * One tab per pager page, titled from the adapter, with an indicator under the current tab that
 * follows the swipe. Callers style it after setViewPager, so every setter restyles the tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    /**
     * One listener object serves both the pager callbacks and the tab clicks.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    /**
     * current and currentOffset follow the swipe for the indicator; selected is the settled page
     * and drives only the text color.
     */
    private int current;
    private float currentOffset;
    private int selected;

    private boolean shouldExpand;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int textSize;
    private int dividerColor = 0x1A000000;
    private int indicatorColor = 0xFF666666;
    private int indicatorHeight;
    private int underlineColor = 0x1A000000;
    private int underlineHeight;
    private int tabBackground;
    private final int tabPadding;
    private final int dividerPadding;
    /**
     * How far in from the left edge a scrolled-to tab is kept.
     */
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width when the tabs are narrower than
        // it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; this turns it back on for the indicator and
        // dividers.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        indicatorHeight = DensityUtils.dpToPx(getResources(), 8);
        underlineHeight = DensityUtils.dpToPx(getResources(), 2);
        tabPadding = DensityUtils.dpToPx(getResources(), 24);
        dividerPadding = DensityUtils.dpToPx(getResources(), 12);
        scrollOffset = DensityUtils.dpToPx(getResources(), 52);
    }

    /** Builds the tabs from the pager's adapter and follows the pager's page changes. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces any page-change listener the pager had.
        pager.setOnPageChangeListener(pageListener);
        // Old tabs are removed first, so calling this again rebuilds instead of appending.
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(pageListener);
            tabs.addView(tab);
        }
        // Both start at the pager's page, so indicator and highlight agree before any scroll.
        current = selected = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Setters that change the tab views restyle every tab; those that only affect onDraw just
     * invalidate.
     */
    public void setShouldExpand(boolean expand) { shouldExpand = expand; updateTabStyles(); }
    public void setDividerColor(int color) { dividerColor = color; invalidate(); }
    public void setTextColor(int color) { textColor = color; updateTabStyles(); }
    public void setSelectedTextColor(int color) { selectedTextColor = color; updateTabStyles(); }
    public void setTextSize(int px) { textSize = px; updateTabStyles(); }
    public void setIndicatorHeight(int px) { indicatorHeight = px; invalidate(); }
    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }
    public void setUnderlineHeight(int px) { underlineHeight = px; invalidate(); }
    public void setTabBackground(int resId) { tabBackground = resId; updateTabStyles(); }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Expanded tabs share the width equally with weight 1 and drop the side padding;
            // otherwise each tab wraps its text plus tabPadding on both sides.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            // tabBackground starts at 0, which removes any background.
            tab.setBackgroundResource(tabBackground);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    // Keeps the current tab in view, a little in from the left edge.
    private void scrollToChild(int position, int offset) {
        // Positions past the last tab are ignored.
        if (position >= tabs.getChildCount()) return;
        int x = tabs.getChildAt(position).getLeft() + offset;
        // Only the first tab at offset 0 scrolls to the exact left; any other stays scrollOffset
        // in, e.g. a tab at 300 px with 52 dp at density 2 scrolls to 196.
        if (position > 0 || offset > 0) x -= scrollOffset;
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabs.getChildCount();
        // Without tabs there is no current tab to draw under.
        if (count == 0) return;
        int height = getHeight();
        paint.setColor(underlineColor);
        // Spans the whole tab row and is drawn before the indicator, which covers it.
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        paint.setColor(indicatorColor);
        View tab = tabs.getChildAt(current);
        float left = tab.getLeft(), right = tab.getRight();
        // Between two pages the indicator slides and stretches toward the next tab.
        if (currentOffset > 0 && current < count - 1) {
            View next = tabs.getChildAt(current + 1);
            // Each edge blends linearly: at offset 0.25 from a tab spanning 0..100 to one spanning
            // 100..260, the indicator spans 25..140.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(dividerColor);
        // A divider follows every tab but the last, inset by dividerPadding top and bottom.
        for (int i = 0; i < count - 1; i++) {
            int x = tabs.getChildAt(i).getRight();
            canvas.drawRect(x, dividerPadding, x + 1, height - dividerPadding, paint);
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener, View.OnClickListener {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Called for each frame of a swipe; position is the left page of the visible pair and
            // offset how far it has moved toward the next.
            current = position;
            currentOffset = offset;
            if (position < tabs.getChildCount())
                scrollToChild(position, (int) (offset * tabs.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selected = position;
            // Only text colors change here; the indicator follows onPageScrolled.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe settles, the strip snaps to the final tab with no fractional offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) scrollToChild(pager.getCurrentItem(), 0);
        }

        @Override
        public void onClick(View tab) {
            // A tab's index is its page index, since tabs were added in adapter order.
            pager.setCurrentItem(tabs.indexOfChild(tab));
        }
    }
}

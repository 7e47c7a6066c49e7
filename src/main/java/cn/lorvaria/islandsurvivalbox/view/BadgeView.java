/*
 * A red rounded label laid over another view. The constructor styles the text and, when the target
 * has a parent, attach swaps the target for a FrameLayout holding both, reusing one made earlier
 * for the same target. applyPosition turns the corner code into FrameLayout gravity and works only
 * once the badge has FrameLayout params, so a badge built without a parented target just records
 * the position.
 */
package cn.lorvaria.islandsurvivalbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.util.DensityUtils;

/**
 * A small count drawn over a corner of another view. The target is wrapped in a FrameLayout
 * that takes its place and layout params; the badge stays hidden until show().
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;
    // Marks a wrapper already made, so a second badge on the same target joins it.
    private static final String WRAPPER = "badge";

    /**
     * Kept as a field so setBadgeBackgroundColor recolors the same drawable.
     */
    private final GradientDrawable background = new GradientDrawable();
    private int position = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        int pad = DensityUtils.dpToPx(getResources(), 5);
        setPadding(pad, 0, pad, 0);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(DensityUtils.dpToPx(getResources(), 8));
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
        setVisibility(View.GONE);
        // Without a parent there is nothing to wrap; the badge then stays detached.
        if (target != null && target.getParent() instanceof ViewGroup) attach(context, target);
    }

    private void attach(Context context, View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout wrapper;
        // The tag marks wrappers made here, so a second badge joins the first instead of nesting
        // another FrameLayout.
        if (WRAPPER.equals(parent.getTag())) {
            wrapper = (FrameLayout) parent;
        } else {
            // Params and index are read before removal so the wrapper takes the target's exact
            // slot and size; the target keeps only width and height, since its old params may
            // belong to another layout type.
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            wrapper = new FrameLayout(context);
            wrapper.setTag(WRAPPER);
            parent.addView(wrapper, index, params);
            wrapper.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
        }
        wrapper.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        applyPosition();
    }

    /** One of the POSITION_ corner codes. */
    public void setBadgePosition(int position) {
        this.position = position;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    private void applyPosition() {
        // Before attach the params are null or not a FrameLayout's, so only the stored position
        // changes.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (position) {
        case POSITION_TOP_LEFT: params.gravity = Gravity.LEFT | Gravity.TOP; break;
        case POSITION_BOTTOM_LEFT: params.gravity = Gravity.LEFT | Gravity.BOTTOM; break;
        case POSITION_BOTTOM_RIGHT: params.gravity = Gravity.RIGHT | Gravity.BOTTOM; break;
        case POSITION_CENTER: params.gravity = Gravity.CENTER; break;
        // Unknown codes fall back to top right, the default.
        default: params.gravity = Gravity.RIGHT | Gravity.TOP; break;
        }
        // Setting the params again makes the new gravity take effect in layout.
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

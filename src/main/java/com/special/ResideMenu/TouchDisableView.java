package com.special.ResideMenu;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the activity's content while it is attached to a ResideMenu. While the menu is open the
 * content's own views get no touches; a tap goes to this view's click listener instead.
 */
final class TouchDisableView extends FrameLayout {
    private boolean touchDisabled;

    TouchDisableView(Context context) {
        super(context);
    }

    void setTouchDisabled(boolean disabled) {
        touchDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchDisabled;
    }
}

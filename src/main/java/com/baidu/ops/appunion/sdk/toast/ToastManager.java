/*
 * Shows short toast messages through one shared Toast held by a lazily created singleton, so a new
 * message replaces the current toast's text instead of stacking a second toast. The first show
 * call creates the toast centred on screen, at its default offsets plus the static offsetY.
 */
package com.baidu.ops.appunion.sdk.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Manages all toasts
 */
public final class ToastManager {
    private static ToastManager instance = null;
    /**
     * Added to the toast's default y offset when the toast is first made; at zero the position is
     * unchanged.
     */
    private static int offsetY = 0;
    private Context context;
    private Toast toast;
    private Toast previousToast;

    private ToastManager(Context context) {
        this.context = context;
    }

    /**
     * Get an instance.
     *
     * @return toast manager
     */
    public static ToastManager getInstance(Context context) {
        if (instance == null) {
            // The application's context: the shared instance outlives the caller's activity.
            instance = new ToastManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Show a toast.
     */
    public final void show(String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            int xOffset = toast.getXOffset();
            int yOffset = toast.getYOffset() + offsetY;
            toast.setGravity(Gravity.CENTER, xOffset, yOffset);
        } else {
            // Later calls only change the text, so gravity and offsets set on the first call stay
            // in place.
            toast.setText(message);
        }
        if (previousToast != null) {
            previousToast.cancel();
        }
        toast.show();
    }

}

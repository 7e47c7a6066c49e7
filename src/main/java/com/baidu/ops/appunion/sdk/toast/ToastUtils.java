package com.baidu.ops.appunion.sdk.toast;

import android.content.Context;

/**
 * Component manages all toasts.
 */
public final class ToastUtils {
    /**
     * Show a toast.
     */
    public static void show(Context context, String message) {
        ToastManager.getInstance(context).show(message);
    }

}

// Stand-in for the Cyan comment SDK (not served): dp to pixels.
package com.sohu.cyan.android.sdk.util;

import android.content.Context;

public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the KJFrameForAndroid library (not served): screen size.
package org.kymjs.kjframe.utils;

import android.content.Context;

public class DensityUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

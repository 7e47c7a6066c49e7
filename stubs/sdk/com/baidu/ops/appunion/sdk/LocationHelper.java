// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; no location is known.
package com.baidu.ops.appunion.sdk;

import android.content.Context;

public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getLocation() {
        return "";
    }
}

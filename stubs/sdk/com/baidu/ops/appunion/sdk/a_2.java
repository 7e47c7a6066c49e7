// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; starting and stopping it does nothing.
package com.baidu.ops.appunion.sdk;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }

    public static void a() {
    }
}

// Stand-in for a Baidu ad SDK helper (not served): no device id is read.
package com.baidu.android.common.identity;

import android.content.Context;

public class DeviceInfo {

    public static String getImei(Context context) {
        return "";
    }
}

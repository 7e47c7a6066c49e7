// Stand-in for a Baidu ad SDK helper (not served): no user id is made.
package com.baidu.android.common.identity;

import android.content.Context;

public class UidGenerator {

    public static String generate(Context context) {
        return "";
    }
}

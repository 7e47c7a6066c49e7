// Stand-in for a Baidu ad SDK helper (not served): plain Base64.
package com.baidu.util;

import android.util.Base64;

public class Base64Encoder {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}

// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; no signature is read.
package com.baidu.ops.appunion.sdk.download;

import android.content.Context;

public class SignatureUtils {

    public static String getSignature(Context context, String packageName) {
        return "";
    }
}

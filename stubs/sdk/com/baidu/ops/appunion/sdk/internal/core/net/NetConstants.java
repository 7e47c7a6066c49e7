// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; the tag of its log lines.
package com.baidu.ops.appunion.sdk.internal.core.net;

public class NetConstants {
    public static String TAG = "AppUnion";
}

// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; its debug switch, off.
package com.baidu.ops.appunion.sdk.download;

public class DownloadConfig {
    public static boolean DEBUG = false;
}

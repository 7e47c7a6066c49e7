// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; it downloads nothing.
package com.baidu.ops.appunion.sdk.download;

import android.content.Context;

public class DownloadHelper {

    public DownloadHelper(Context context) {
    }
}

// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; this banner shows nothing.
package com.baidu.ops.appunion.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BaiduBanner extends FrameLayout {

    public BaiduBanner(Context context) {
        super(context);
    }

    public void setBannerType(BannerType type) {
    }
}

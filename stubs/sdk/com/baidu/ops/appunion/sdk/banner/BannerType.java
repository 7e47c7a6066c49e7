// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; the kinds of banner.
package com.baidu.ops.appunion.sdk.banner;

public enum BannerType {
    IMAGE_ONLY
}

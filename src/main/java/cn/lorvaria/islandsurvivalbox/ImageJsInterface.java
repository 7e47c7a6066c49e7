/*
 * Bridge object exposed to the news page's script; openImage passes the image URL array and the
 * tapped index to the preview activity.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.webkit.JavascriptInterface;

final class ImageJsInterface {
    final Context context;
    final NewsDetailActivity activity;

    ImageJsInterface(Context context, NewsDetailActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    // called by the page script as window.imagelistner.openImage(array, i)
    @JavascriptInterface
    public void openImage(String[] urls, int index) {
        // The index must be a valid position within urls, since it picks the image shown first.
        ImagePreviewActivity.showImagePreview(context, index, urls);
    }
}

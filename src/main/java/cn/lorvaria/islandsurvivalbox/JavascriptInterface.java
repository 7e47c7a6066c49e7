package cn.lorvaria.islandsurvivalbox;

import android.content.Context;

final class JavascriptInterface {
    final Context context;
    final NewsDetailActivity activity;

    JavascriptInterface(Context context, NewsDetailActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    // called by the page script as window.imagelistner.openImage(array, i)
    @android.webkit.JavascriptInterface
    public void openImage(String[] urls, int index) {
        ImagePreviewActivity.showImagePrivew(context, index, urls);
    }
}

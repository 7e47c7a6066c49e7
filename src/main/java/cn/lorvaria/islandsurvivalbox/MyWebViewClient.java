package cn.lorvaria.islandsurvivalbox;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    MyWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // the page's images get their click bridge only once they are in the document
        activity.addImageClickListener();
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsDetailWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // the page's images get their click bridge only once they are in the document
        activity.addImageClickListener();
    }
}

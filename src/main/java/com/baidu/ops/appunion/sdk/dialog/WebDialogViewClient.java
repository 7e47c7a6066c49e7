/*
 * View client for WebDialog that keeps every link navigation inside the same WebView and writes a
 * fixed debug log line when a page starts, finishes or fails to load.
 */
package com.baidu.ops.appunion.sdk.dialog;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * View client
 */
final class WebDialogViewClient extends WebViewClient {
    final WebDialog dialog;

    WebDialogViewClient(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url in this same view and returning true keeps the link from going to
        // another app or browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.d("s", "s");
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("s", "s");
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d("s", "s");
    }
}

/*
 * Chrome client for WebDialog that keeps a reference to its dialog and passes received page titles
 * on to the default handling.
 */
package com.baidu.ops.appunion.sdk.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client
 */
final class WebDialogChromeClient extends WebChromeClient {
    final WebDialog dialog;

    WebDialogChromeClient(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}

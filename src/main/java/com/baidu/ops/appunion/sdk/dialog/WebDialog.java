/*
 * A dialog that shows one web page in a WebView filling the dialog, with JavaScript on and the
 * dialog itself exposed to page scripts as bd_ops_bt. onCreate builds the views, the WebView's
 * clients and a download helper, and starts loading the url. onStart registers a package
 * added/removed receiver on the caller's context, and onStop unregisters it. Both WebView clients
 * keep a back reference to this dialog.
 */
package com.baidu.ops.appunion.sdk.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.ops.appunion.sdk.download.DownloadHelper;

/**
 * Web Dialog
 */
public final class WebDialog extends Dialog {

    /**
     * Static, so every dialog instance shares this one params object.
     */
    static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static final float[] PORTRAIT_SIZE = {20, 100};
    static final float[] LANDSCAPE_SIZE = {40, 200};

    /**
     * Kept as passed in, not the application context; receiver registration and the download
     * helper both use it.
     */
    Context context;
    DownloadHelper downloadHelper;

    private ProgressDialog progressDialog;
    private BroadcastReceiver packageReceiver;

    private String url;
    private WebView webView;

    private LinearLayout layout;

    /**
     * The url is only stored here; nothing is fetched until onCreate runs when the dialog is first
     * shown.
     */
    protected WebDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog gets its window feature and message here, but nothing in this class
        // shows it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("加载中...");

        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // Window features must be requested before content is added, so this call has to come
        // before addContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebDialogChromeClient(this));
        webView.setWebViewClient(new WebDialogViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript can reach this dialog object under the name bd_ops_bt.
        webView.addJavascriptInterface(this, "bd_ops_bt");
        webView.loadUrl(this.url);
        webView.setLayoutParams(MATCH_PARENT_PARAMS);
        layout.addView(webView);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        float[] dimensions;
        final float scale = getContext().getResources().getDisplayMetrics().density;
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dimensions = PORTRAIT_SIZE;
        } else {
            dimensions = LANDSCAPE_SIZE;
        }
        android.view.ViewGroup.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        // The layout holding the WebView fills the dialog window in both directions.
        addContentView(layout, params);
        // Touches outside the window are ignored, so only a dismiss call or the back key closes
        // the dialog.
        setCanceledOnTouchOutside(false);

        downloadHelper = new DownloadHelper(context);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // setup package added/removed listener
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter that lacks this scheme would
        // not match them.
        packageFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    protected final void onStop() {
        // No receiver is made here, so none was registered to take off.
        if (packageReceiver != null)
            context.unregisterReceiver(packageReceiver);
        super.onStop();
    }
}

/*
 * Handles the web view's full-screen requests by moving the offered view into videoContainer,
 * hiding the web view and locking landscape; hiding reverses this and locks portrait. The shown
 * view and its callback are kept on the activity between the two calls.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;

final class NewsDetailChromeClient extends WebChromeClient {
    final NewsDetailActivity activity;

    NewsDetailChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time; a second request is refused at once through its own
        // callback.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.videoContainer.addView(view);
        activity.videoContainer.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onHideCustomView() {
        // Nothing is showing, so there is nothing to remove and no callback to notify.
        if (activity.customView == null) {
            return;
        }
        activity.videoContainer.removeView(activity.customView);
        activity.videoContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        // The callback is told only after the web view is visible again, and the stored view is
        // cleared so the next request is accepted.
        activity.customViewCallback.onCustomViewHidden();
        activity.customView = null;
        // Always returns to portrait, not to whatever orientation was set before.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

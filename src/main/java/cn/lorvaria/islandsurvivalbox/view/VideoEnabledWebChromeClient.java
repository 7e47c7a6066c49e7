/*
 * Swaps the page layout for a fullscreen video view and back. onShowCustomView keeps the view and
 * its callback, hides the normal layout and adds the view to the video container. onHideCustomView
 * undoes those steps and releases the callback. A listener set with setOnToggledFullscreen hears
 * each change.
 */
package cn.lorvaria.islandsurvivalbox.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a web page's fullscreen video: the video view the WebView hands out goes into the
 * video layout while the normal layout is hidden, and back again when the page ends it.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {
    private final View nonVideoView;
    private final ViewGroup videoView;
    private final View loadingView;
    /**
     * customView and customCallback are set together while a video is shown and are both null
     * otherwise.
     */
    private View customView;
    private CustomViewCallback customCallback;
    /**
     * May be null, in which case fullscreen changes are not reported.
     */
    private FullscreenToggleCallback toggleCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
            View loadingView, VideoEnabledWebView webView) {
        this.nonVideoView = activityNonVideoView;
        this.videoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(FullscreenToggleCallback callback) {
        this.toggleCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customCallback = callback;
        // INVISIBLE rather than GONE keeps the normal layout's space, so it returns unchanged.
        nonVideoView.setVisibility(View.INVISIBLE);
        videoView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.VISIBLE);
        if (toggleCallback != null) toggleCallback.onToggleFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // A hide with no shown video returns here; otherwise the null customCallback below would
        // throw.
        if (customView == null) return;
        videoView.setVisibility(View.INVISIBLE);
        videoView.removeView(customView);
        nonVideoView.setVisibility(View.VISIBLE);
        customCallback.onCustomViewHidden();
        customView = null;
        customCallback = null;
        if (toggleCallback != null) toggleCallback.onToggleFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}

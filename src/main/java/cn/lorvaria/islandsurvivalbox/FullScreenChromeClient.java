/*
 * Chrome client for FullScreenVideo's web view. It passes the two given views, null and the web
 * view to VideoEnabledWebChromeClient.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebChromeClient;
import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebView;

final class FullScreenChromeClient extends VideoEnabledWebChromeClient
{
final FullScreenVideo video;

FullScreenChromeClient(FullScreenVideo video, View view, ViewGroup viewGroup, VideoEnabledWebView videoEnabledWebView)
{
	super(view, viewGroup, null,videoEnabledWebView);
	this.video = video;
}

/**
 * The empty body makes page-load progress callbacks do nothing.
 */
@Override
public final void onProgressChanged(WebView view, int newProgress)
{
}
}

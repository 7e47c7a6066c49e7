package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebChromeClient;
import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebView;

final class FullScreenChromeClient extends VideoEnabledWebChromeClient
{
final FullScreenVideo video;

FullScreenChromeClient(FullScreenVideo video, View view, ViewGroup viewgroup, VideoEnabledWebView videoenabledwebview)
{
	super(view, viewgroup, null,videoenabledwebview);
	this.video = video;
}

@Override
public final void onProgressChanged(WebView webview, int i)
{
}
}

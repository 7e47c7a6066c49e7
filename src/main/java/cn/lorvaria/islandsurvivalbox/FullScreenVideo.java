/*
 * Plays a video page, given by the intent's "url" extra, in a VideoEnabledWebView. A
 * FullScreenChromeClient receives the normal layout, the video container and the web view, and is
 * set as the web view's chrome client. A FullScreenToggleListener is registered on it to react
 * when fullscreen turns on or off. The back button closes the screen through CloseVideoListener,
 * and pause and resume are passed on to the web view.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebChromeClient;
import cn.lorvaria.islandsurvivalbox.view.VideoEnabledWebView;

public class FullScreenVideo extends Activity {

	private String videoUrl;
	private VideoEnabledWebChromeClient chromeClient;
	private VideoEnabledWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tooc_vd);
		Intent gotIntent = getIntent();
		this.videoUrl = gotIntent.getStringExtra("url");
		this.webView = (VideoEnabledWebView) findViewById(R.id.web);
		((Button) findViewById(R.id.backbtn)).setOnClickListener(new CloseVideoListener(this));
		View nonVideoLayout = findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
		this.chromeClient = new FullScreenChromeClient(this, nonVideoLayout, videoLayout, webView);
		this.chromeClient.setOnToggledFullscreen(new FullScreenToggleListener(
				this));
		this.webView.setWebChromeClient(this.chromeClient);
		// Without a "url" extra, nothing is loaded and the web view stays blank.
		if (this.videoUrl != null) {
			this.webView.loadUrl(this.videoUrl);
		}
	}

	/**
	 * WebView.onPause and onResume exist only from API 11. The annotation silences the lint
	 * warning for older minimum SDKs.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		if(this.webView !=null){
			this.webView.onPause();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		if(this.webView !=null){
			this.webView.onResume();
		}
	}
}

/*
 * Shows an image-only banner in a window of its own, pinned to the bottom of the screen at full
 * width. onCreate builds the window parameters and adds the banner through the window manager.
 * onDestroy calls a_2.a in both of its forms, then removes that view. onBind returns null, so the
 * service can only be started, not bound.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.ops.appunion.sdk.a_2;
import com.baidu.ops.appunion.sdk.banner.BaiduBanner;
import com.baidu.ops.appunion.sdk.banner.BannerType;

public	 class BTGGservice extends Service {

	WindowManager.LayoutParams layoutParams;
	WindowManager windowManager;
	BaiduBanner banner;
	RelativeLayout layout;
	
	@Override
	public IBinder onBind(Intent intent){
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager)getApplication().getSystemService(
				Context.WINDOW_SERVICE);
		// The system-alert type draws over other apps. Not focusable leaves key input with the
		// window below.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		
		// The banner field is null on a fresh service instance, so onCreate makes and adds a
		// banner here.
		if (banner==null||banner.getVisibility()==View.GONE){
			banner = new BaiduBanner(this);
			banner.setBannerType(BannerType.IMAGE_ONLY);
			windowManager.addView(banner, layoutParams);
		}
	}
	
	@Override
	public void onDestroy() {
		a_2.a(this);
		a_2.a(); 
		super.onDestroy();
		// The banner is the view onCreate added to the window.
		if (banner != null) {
			windowManager.removeView(banner);
		}
	}
	
}

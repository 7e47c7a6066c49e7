/*
 * Shows a floating ad strip as a window added directly through the WindowManager from a service.
 * onCreate creates a MainHandler on the main looper, takes the shared Volley queue and starts
 * DelayedAdTask on a new thread. showFloatWindow takes the service explicitly. It builds the
 * window parameters, inflates float_ad, adds it to the window manager and wires the close button
 * and the image click. When ad data is supplied, it also posts a FloatAdImageTask to the handler.
 * onDestroy removes the layout if one was added. onBind returns null, so the service cannot be
 * bound.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;

public class FXservice extends Service {

	Button closeButton;
	WindowManager.LayoutParams windowParams;
	RelativeLayout floatLayout;
	Handler handler;
	ImageView adImage;
	RequestQueue requestQueue;
	/**
	 * Taken from the first element of the data array in showFloatWindow.
	 */
	int showType;
	GGData ggData = null;
	WindowManager windowManager;

	// Adds the floating window; data is {Integer type, GGData ad} or null
	static void showFloatWindow(FXservice service, Object data) {
		service.windowParams = new WindowManager.LayoutParams();
		// The window manager comes from the application, because a service has no activity window
		// of its own.
		service.windowManager = (WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE);
		// Non-focusable phone-type window, full width at the bottom centre
		service.windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		service.windowParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_FOCUSABLE keeps key input going to whatever window lies beneath the strip.
		service.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		service.windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		service.windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		service.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		service.floatLayout = (RelativeLayout) LayoutInflater.from(service.getApplication()).inflate(R.layout.float_ad, null);
		// The view is added before its children are looked up. The close and image listeners are
		// attached to this same inflated tree.
		service.windowManager.addView(service.floatLayout, service.windowParams);
		RelativeLayout adLayout = (RelativeLayout) service.floatLayout.findViewById(R.id.float_ad_block);
		service.adImage = (ImageView) service.floatLayout.findViewById(R.id.float_ad_image);
		service.closeButton = (Button) service.floatLayout.findViewById(R.id.float_ad_close);
		service.closeButton.setOnClickListener(new CloseServiceClickListener(service));
		// data must be an Object[] holding an Integer first and a GGData second, or the casts
		// throw ClassCastException. With null, no image task is posted, but the image click
		// listener below is still set.
		if (data != null) {
			service.showType = (Integer) ((Object[]) data)[0];
			service.ggData = (GGData) ((Object[]) data)[1];
			Message message = Message.obtain();
			message.obj = new FloatAdImageTask(service, adLayout);
			// The task travels as message.obj to the handler built in onCreate, so showFloatWindow
			// must run only after onCreate.
			service.handler.sendMessage(message);
		}
		service.adImage.setOnClickListener(new FloatAdClickListener(service, adLayout));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.handler = new MainHandler(Looper.getMainLooper());
		this.requestQueue = MainApplication.queue;
		// The ad work starts on a background thread, so onCreate returns before any window exists.
		new Thread(new DelayedAdTask(this)).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// floatLayout stays null if showFloatWindow never ran, and then nothing is removed.
		if (this.floatLayout != null) {
			windowManager.removeView(floatLayout);
		}
	}
}

package cn.lorvaria.islandsurvivalbox;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import cn.lorvaria.islandsurvivalbox.dialog.util.DialogImageCache;
import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.util.DebugLog;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import org.json.JSONObject;

import java.io.FileOutputStream;

/**
 * App-wide state: the request queue, the image loaders, the comment SDK and the three ads fetched at
 * start (splash, main-screen page, floating window), each kept as {Integer status, GGData}.
 */
public class MainApplication extends Application {

	public static MainApplication gApp;
	public static RequestQueue queue;
	public static CyanSdk sdk;
	/** The list adapters' image loader: get(url, imageView). */
	public static final DialogImageCache IMAGE_CACHE = new DialogImageCache();
	/** Ad slots on the ad server: splash, main-screen page ad, floating ad. */
	static final int AD_START = 1, AD_PAGE = 2, AD_FLOAT = 3;
	public static Object pageAd, floatAd, startAd;

	/** Status and ad of the last ad reply, shared by the three listeners. */
	int adStatus;
	GGData adData;
	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		gApp = this;
		queue = Volley.newRequestQueue(this);
		sdk = CyanSdk.getInstance(this);
		queue.add(new JsonObjectRequest(adUrl(AD_START), (JSONObject) null, new StartAdResponse(this),
				new StartAdErrorListener(this)));
		queue.add(new JsonObjectRequest(adUrl(AD_PAGE), (JSONObject) null, new PageAdResponse(this),
				new PageAdErrorListener(this)));
		queue.add(new JsonObjectRequest(adUrl(AD_FLOAT), (JSONObject) null, new FloatAdResponse(this),
				new FloatAdErrorListener(this)));
	}

	private String adUrl(int slot) {
		return "http://api.helper.example/index.php?m=ad&a=view&id=" + slot + "&umengchannel="
				+ StringUtils.getMetaValue(this, "UMENG_CHANNEL");
	}

	/** The splash ad reply has been stored. */
	static void notifyAdLoaded(MainApplication app) {
		startAd = new Object[] { Integer.valueOf(app.adStatus), app.adData };
	}

	/** Its cache also writes each bitmap to the files dir through saveBitmap. */
	public ImageLoader getImageLoader() {
		if (imageLoader == null)
			imageLoader = new ImageLoader(queue, new ImageCacheAdapter(this, new LruCache<String, Bitmap>(20)));
		return imageLoader;
	}

	/** Saves bm as PNG in the files dir, named by the last path segment of urlString. */
	public static void saveBitmap(Bitmap bm, String urlString, Context context) {
		try {
			FileOutputStream fos = context.openFileOutput(
					urlString.substring(urlString.lastIndexOf("/") + 1), Context.MODE_PRIVATE);
			try {
				bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			DebugLog.logException(e);
		}
	}
}

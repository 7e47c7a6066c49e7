package cn.lorvaria.islandsurvivalbox;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import cn.lorvaria.islandsurvivalbox.dialog.util.DialogImageCache;
import cn.lorvaria.islandsurvivalbox.util.DebugLog;

import java.io.FileOutputStream;

/**
 * App-wide state: the request queue, the image loaders and the comment SDK.
 */
public class MainApplication extends Application {

	public static MainApplication gApp;
	public static RequestQueue queue;
	public static CyanSdk sdk;
	/** The list adapters' image loader: get(url, imageView). */
	public static final DialogImageCache IMAGE_CACHE = new DialogImageCache();

	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		gApp = this;
		queue = Volley.newRequestQueue(this);
		sdk = CyanSdk.getInstance(this);
	}

	/** Its cache also writes each bitmap to the files dir through saveBitmap2. */
	public ImageLoader getImageLoader() {
		if (imageLoader == null)
			imageLoader = new ImageLoader(queue, new ImageCacheAdapter(this, new LruCache<String, Bitmap>(20)));
		return imageLoader;
	}

	/** Saves bm as PNG in the files dir, named by the last path segment of urlString. */
	public static void saveBitmap2(Bitmap bm, String urlString, Context context) {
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

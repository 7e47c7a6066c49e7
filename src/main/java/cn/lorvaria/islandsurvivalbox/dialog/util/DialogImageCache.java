package cn.lorvaria.islandsurvivalbox.dialog.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import cn.lorvaria.islandsurvivalbox.MainApplication;

/**
 * In-memory bitmap cache for a Volley ImageLoader, holding at most 20 bitmaps. One instance is
 * also the app's list image loader, MainApplication.IMAGE_CACHE.
 */
public class DialogImageCache implements ImageLoader.ImageCache
{
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
	private ImageLoader loader;

	@Override
	public Bitmap getBitmap(String url)
	{
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap)
	{
		cache.put(url, bitmap);
	}

	/** Loads the picture at url into view through MainApplication.queue. Main thread only. */
	public void get(String url, ImageView view)
	{
		get(url, ImageLoader.getImageListener(view, 0, 0));
	}

	/** Hands the picture at url to listener through MainApplication.queue. Main thread only. */
	public void get(String url, ImageLoader.ImageListener listener)
	{
		if (loader == null)
			loader = new ImageLoader(MainApplication.queue, this);
		loader.get(url, listener);
	}
}

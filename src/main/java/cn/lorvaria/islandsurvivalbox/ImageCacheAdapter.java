package cn.lorvaria.islandsurvivalbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Image cache backed by an LruCache; every put also writes the bitmap out through saveBitmap.
 */
final class ImageCacheAdapter
	implements ImageCache
{

	ImageCacheAdapter(MainApplication mainApplication, LruCache lruCache)
	{
		app = mainApplication;
		cache = lruCache;
	}

	public final Bitmap getBitmap(String url)
	{
		return (Bitmap)cache.get(url);
	}

	public final void putBitmap(String url, Bitmap bitmap)
	{
		cache.put(url, bitmap);
		// Uses the same key as the in-memory entry, so both stores stay keyed alike.
		MainApplication.saveBitmap(bitmap, url, app.getApplicationContext());
	}

	final MainApplication app;
	private final LruCache cache;
}

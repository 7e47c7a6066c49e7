/*
 * Keeps decoded bitmaps in a map of soft references keyed by path, so memory pressure can reclaim
 * them. displayBmp answers from the map while a bitmap is still held and otherwise starts a
 * ThumbnailLoader, passing itself, the paths, the key and the callback. put, decodeScaledDown and
 * the main-looper handler are package-level, open to that loader.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Thumbnails of the device's pictures, kept softly by path and loaded on a ThumbnailLoader thread.
 */
public class BitmapCache
{
	final String TAG = getClass().getSimpleName();
	Handler handler = new Handler(Looper.getMainLooper());
	private final HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	void put(String key, Bitmap bmp)
	{
		if (key != null && bmp != null)
			imageCache.put(key, new SoftReference<Bitmap>(bmp));
	}

	Bitmap decodeScaledDown(String path) throws IOException
	{
		return PickedImages.decodeScaledDown(path);
	}

	/** The callback gets sourcePath, the path the view is tagged with. */
	public void displayBmp(ImageView imageView, String thumbPath, String sourcePath, ImageLoadCallback callback)
	{
		// With both paths empty there is nothing to key on, so the call returns without calling
		// back.
		if (StringUtils.isEmpty(thumbPath) && StringUtils.isEmpty(sourcePath))
			return;
		// A non-empty thumbPath wins as the key; only without it is sourcePath used, with fromFile
		// false.
		boolean fromFile = !StringUtils.isEmpty(thumbPath);
		String key = fromFile ? thumbPath : sourcePath;
		SoftReference<Bitmap> ref = imageCache.get(key);
		// A cleared soft reference reads as null here and falls through to a fresh load.
		Bitmap bmp = ref == null ? null : ref.get();
		if (bmp != null) {
			// A hit calls back at once on the caller's thread; with a null callback a hit shows
			// nothing.
			if (callback != null)
				callback.onImageLoaded(imageView, bmp, sourcePath);
			return;
		}
		new ThumbnailLoader(this, fromFile, thumbPath, sourcePath, key, callback, imageView).start();
	}
}

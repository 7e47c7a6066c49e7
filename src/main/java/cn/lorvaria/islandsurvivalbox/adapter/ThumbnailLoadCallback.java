/*
 * Receives loaded bitmaps for ImageGridAdapter cells and sets one only if the view still belongs
 * to the same URL.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.util.ImageLoadCallback;

final class ThumbnailLoadCallback implements ImageLoadCallback {
	final ImageGridAdapter adapter;

	ThumbnailLoadCallback(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, Bitmap bmp, Object... params) {
		if (imageView != null && bmp != null) {
			String url = (String) params[0];
			// params[0] must be the requested URL; comparing it with the view's tag keeps a bitmap
			// off a view that has since been bound to another image.
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bmp);
			} else {
				// Mismatches and missing bitmaps are only logged under adapter.tag.
				Log.e(adapter.tag, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.tag, "callback, bmp null");
		}
	}
}

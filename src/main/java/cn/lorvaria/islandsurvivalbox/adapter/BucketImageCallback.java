/*
 * Receives bitmaps loaded for album bucket thumbnails and sets one on its ImageView only if the
 * view still belongs to the same image, logging under the adapter's tag otherwise.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.util.ImageLoadCallback;

final class BucketImageCallback implements ImageLoadCallback {

	final ImageBucketAdapter adapter;

	BucketImageCallback(ImageBucketAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap,
			Object... params) {
		if (imageView != null && bitmap != null) {
			String url = (String) params[0];
			// The tag is the source path ImageBucketAdapter set when binding; a row rebound or
			// cleared meanwhile no longer matches, so a late bitmap is dropped.
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.tag, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.tag, "callback, bmp null");
		}
	}
}

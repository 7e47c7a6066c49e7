/*
 * Background thread that produces a thumbnail, caches it under the key, then posts the callback
 * through the cache's handler. With fromFile set, it first decodes the stored thumbnail and falls
 * back to scaling down the source image. Otherwise it scales down the source directly.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.GalleryPicPage;

final class ThumbnailLoader extends Thread
{
  Bitmap bitmap;
  final BitmapCache cache;
  private final ImageLoadCallback callback;
  private final boolean fromFile;
  private final ImageView imageView;
  private final String key;
  private final String thumbPath;
  private final String sourcePath;
  
  ThumbnailLoader(BitmapCache cache, boolean fromFile, String thumbPath, String sourcePath, String key, ImageLoadCallback callback, ImageView imageView)
  {
    this.cache = cache;
    this.fromFile = fromFile;
    this.thumbPath = thumbPath;
    this.sourcePath = sourcePath;
    this.key = key;
    this.callback = callback;
    this.imageView = imageView;
  }
  
  public final void run()
  {
    try
    {
      if (this.fromFile)
      {
        this.bitmap = BitmapFactory.decodeFile(this.thumbPath);
        if (this.bitmap == null) {
          this.bitmap = this.cache.decodeScaledDown(this.sourcePath);
        }
      }
      else
      {
        this.bitmap = this.cache.decodeScaledDown(this.sourcePath);
      }
    }
    catch (Exception e)
    {
    }
    if (this.bitmap == null) {
      this.bitmap = GalleryPicPage.defaultBitmap;
    }
    Log.e(this.cache.TAG, "-------thumb------" + this.bitmap);
    // The default bitmap is cached as well, so a failed load is stored under the key just like a
    // real thumbnail.
    this.cache.put(this.key, this.bitmap);
    if (this.callback != null) {
      this.cache.handler.post(new ThumbnailCallbackRunnable(this, this.callback, this.imageView, this.sourcePath));
    }
  }
}

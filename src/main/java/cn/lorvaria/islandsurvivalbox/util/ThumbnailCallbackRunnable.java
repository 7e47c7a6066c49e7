/*
 * Delivers a loaded bitmap to the callback on the thread of the handler it is posted to. It reads
 * the bitmap from the loader only when it runs, and passes the source path as the only extra
 * parameter.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.widget.ImageView;

final class ThumbnailCallbackRunnable
  implements Runnable
{
  final ThumbnailLoader task;
  private final ImageLoadCallback callback;
  private final ImageView imageView;
  private final String sourcePath;
  
  ThumbnailCallbackRunnable(ThumbnailLoader task, ImageLoadCallback callback, ImageView imageView, String sourcePath)
  {
    this.task = task;
    this.callback = callback;
    this.imageView = imageView;
    this.sourcePath = sourcePath;
  }
  
  public final void run()
  {
    this.callback.onImageLoaded(this.imageView, this.task.bitmap, new Object[] { this.sourcePath });
  }
}

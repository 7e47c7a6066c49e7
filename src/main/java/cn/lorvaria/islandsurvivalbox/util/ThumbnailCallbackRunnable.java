package cn.lorvaria.islandsurvivalbox.util;

import android.widget.ImageView;

final class ThumbnailCallbackRunnable
  implements Runnable
{
  final ThumbnailLoader task;
  private final ImageLoadCallback callback;
  private final ImageView imageView;
  private final String key;
  
  ThumbnailCallbackRunnable(ThumbnailLoader task, ImageLoadCallback callback, ImageView imageView, String key)
  {
    this.task = task;
    this.callback = callback;
    this.imageView = imageView;
    this.key = key;
  }
  
  public final void run()
  {
    this.callback.onImageLoaded(this.imageView, this.task.bitmap, new Object[] { this.key });
  }
}

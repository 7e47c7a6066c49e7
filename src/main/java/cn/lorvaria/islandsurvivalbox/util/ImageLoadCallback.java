/*
 * Callback that receives a loaded bitmap together with its target view and extra parameters.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 加载图片后回调接口
 * 
 */
public interface ImageLoadCallback
{
	void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
}

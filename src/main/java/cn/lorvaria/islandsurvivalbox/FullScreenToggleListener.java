/*
 * Changes FullScreenVideo's window when its web video enters or leaves fullscreen. Entering sets
 * the fullscreen and keep-screen-on flags and switches the system bars to low profile. Leaving
 * clears both flags and makes the bars fully visible again.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import cn.lorvaria.islandsurvivalbox.view.FullscreenToggleCallback;

final class FullScreenToggleListener
        implements FullscreenToggleCallback
{
final FullScreenVideo video;

FullScreenToggleListener(FullScreenVideo video)
{
	this.video = video;
}

@Override
@SuppressLint({"NewApi"})
public final void onToggleFullscreen(boolean fullscreen)
{
	if(fullscreen)
	{
		WindowManager.LayoutParams attrs = video.getWindow().getAttributes();
		// Flags are OR-ed into the current attributes so other window flags stay unchanged. The
		// change takes effect only when setAttributes is called below.
		attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		video.getWindow().setAttributes(attrs);
		// The system UI flags used here need API 14, so older devices get only the window-flag
		// change. @SuppressLint silences the NewApi check for this guarded call.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			video.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	} else
	{
		WindowManager.LayoutParams attrs = video.getWindow().getAttributes();
		// AND with the complement clears just these two bits, undoing what the fullscreen branch
		// set.
		attrs.flags = attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags = attrs.flags & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		video.getWindow().setAttributes(attrs);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			video.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}
}
}

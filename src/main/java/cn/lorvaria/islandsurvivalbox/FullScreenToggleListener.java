package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.os.Build;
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
public final void onToggleFullscreen(boolean flag)
{
	if(flag)
	{
		WindowManager.LayoutParams layoutparams1 = video.getWindow().getAttributes();
		layoutparams1.flags = layoutparams1.flags | 0x400;
		layoutparams1.flags = layoutparams1.flags | 0x80;
		video.getWindow().setAttributes(layoutparams1);
		if(Build.VERSION.SDK_INT >= 14)
			video.getWindow().getDecorView().setSystemUiVisibility(1);
	} else
	{
		WindowManager.LayoutParams layoutparams2 = video.getWindow().getAttributes();
		layoutparams2.flags = layoutparams2.flags & 0xfffffbff;
		layoutparams2.flags = layoutparams2.flags & 0xffffff7f;
		video.getWindow().setAttributes(layoutparams2);
		if(Build.VERSION.SDK_INT >= 14)
			video.getWindow().getDecorView().setSystemUiVisibility(0);
	}
}
}

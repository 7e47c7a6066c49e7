package cn.lorvaria.islandsurvivalbox.util;

import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.MainApplication;

/**
 * Loads a user's avatar through the app's image loader.
 */
public final class AvatarLoader
{
	public static void load(ImageView view, String url)
	{
		MainApplication.IMAGE_CACHE.get(url, view);
	}

	public static void displayImage(ImageView view, String url)
	{
		load(view, url);
	}
}

/*
 * UI task that fetches the image named by the page ad's litpic through Volley's ImageLoader. It
 * hands the result to AdImageResponse, which shows the image, its layout and later the close
 * button.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.dialog.util.DialogImageCache;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import com.android.volley.toolbox.ImageLoader;

final class AdDisplayTask
	implements UiTask
{

	AdDisplayTask(MainPage mainPage, ImageView adImage, RelativeLayout adLayout, Button button)
	{
		page = mainPage;
		imageView = adImage;
		layout = adLayout;
		closeButton = button;
	}

	/**
	 * Each call builds a new ImageLoader with a new DialogImageCache; only the page's request
	 * queue is shared between calls.
	 */
	public final void exec()
	{
		(new ImageLoader(page.requestQueue, new DialogImageCache())).get(page.adDataShown.getLitpic(), 
				new AdImageResponse(this, imageView, layout, closeButton));
	}

	final MainPage page;
	private final ImageView imageView;
	private final RelativeLayout layout;
	private final Button closeButton;
}

/*
 * Volley image listener for the page ad. On success it sets the bitmap, makes the image and its
 * layout visible, slides the image in, and starts a thread running AdButtonDelayRunnable to reveal
 * the close button. Errors are ignored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class AdImageResponse
	implements ImageListener
{

	AdImageResponse(AdDisplayTask displayTask, ImageView adImage, RelativeLayout adLayout, Button button)
	{
		parent = displayTask;
		imageView = adImage;
		layout = adLayout;
		closeButton = button;
	}

	/**
	 * A failed load changes nothing, so the ad layout keeps whatever visibility it had.
	 */
	public final void onErrorResponse(VolleyError error)
	{
	}

	public final void onResponse(ImageContainer response, boolean isImmediate)
	{
		imageView.setImageBitmap(response.getBitmap());
		imageView.setVisibility(View.VISIBLE);
		layout.setVisibility(View.VISIBLE);
		// After the slide-in starts, a separate thread makes closeButton visible 1.5 s later, so the
		// button appears after the image.
		imageView.startAnimation(AnimationUtils.loadAnimation(parent.page.getApplicationContext(), R.anim.slide_right_in));
		(new Thread(new AdButtonDelayRunnable(this, closeButton))).start();
	}

	/**
	 * Reaches the display task's page, whose application context loads the animation and whose
	 * handler AdButtonDelayRunnable posts to.
	 */
	final AdDisplayTask parent;
	private final ImageView imageView;
	private final RelativeLayout layout;
	private final Button closeButton;
}

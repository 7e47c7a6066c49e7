/*
 * Image listener passed when StartAdResponse requests a new start ad image. Both callbacks are
 * empty, so the request's only effect comes from the app's ImageLoader itself.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class StartAdImageListener
	implements ImageListener
{

	StartAdImageListener(StartAdResponse adResponse)
	{
		parent = adResponse;
	}

	public final void onErrorResponse(VolleyError error)
	{
	}

	public final void onResponse(ImageContainer response, boolean isImmediate)
	{
	}

	final StartAdResponse parent;
}

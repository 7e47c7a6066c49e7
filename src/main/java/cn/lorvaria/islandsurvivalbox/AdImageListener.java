package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.ImageContainer;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.ImageListener;

/**
 * Callback for the ad image prefetch; both outcomes are ignored, so the request runs only for its
 * side effects.
 */
final class AdImageListener
	implements ImageListener
{

	AdImageListener(AdStatusListener adstatuslistener)
	{
		parent = adstatuslistener;
	}

	public final void onErrorResponse(VolleyError volleyerror)
	{
	}

	public final void onResponse(ImageContainer imagecontainer, boolean flag)
	{
	}

	final AdStatusListener parent;
}

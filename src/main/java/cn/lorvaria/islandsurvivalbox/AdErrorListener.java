package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.trinea.android.common.util.PreferencesUtils;

final class AdErrorListener
	implements ErrorListener
{

	AdErrorListener(MainApplication mainapplication)
	{
		app = mainapplication;
	}

	/**
	 * On a failed request, clears optionAdstart and still saves the current appLaunchCount under
	 * "statusad".
	 */
	public final void onErrorResponse(VolleyError volleyerror)
	{
		MainApplication.optionAdstart = null;
		PreferencesUtils.putInt(app.getApplicationContext(), 
				"statusad", app.appLaunchCount);
	}

	final MainApplication app;
}

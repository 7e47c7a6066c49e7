package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import cn.trinea.android.common.util.PreferencesUtils;

final class StartAdErrorListener
	implements ErrorListener
{

	StartAdErrorListener(MainApplication mainApplication)
	{
		app = mainApplication;
	}

	/**
	 * On a failed request, clears startAd and still saves the current adStatus under
	 * "statusad".
	 */
	public final void onErrorResponse(VolleyError error)
	{
		MainApplication.startAd = null;
		PreferencesUtils.putInt(app.getApplicationContext(), 
				"statusad", app.adStatus);
	}

	final MainApplication app;
}

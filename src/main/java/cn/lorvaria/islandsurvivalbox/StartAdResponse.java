/*
 * Parses the start ad response into app.adStatus and, for status 1 or 2, a new app.adData, then
 * saves the status under "statusad". If the litpic differs from the one saved under "startadver",
 * it saves the new litpic, inserts the ad through AdvertDao and requests the image. notifyAdLoaded
 * then runs. A JSONException is logged and the status saved, and no notification is sent.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.dao.AdvertDao;
import cn.lorvaria.islandsurvivalbox.data.GGData;
import com.android.volley.Response.Listener;
import cn.trinea.android.common.util.PreferencesUtils;

import org.json.JSONException;

final class StartAdResponse
	implements Listener
{

	StartAdResponse(MainApplication mainApplication)
	{
		app = mainApplication;
	}

	public final void onResponse(Object response)
	{
		org.json.JSONObject jsonObject = (org.json.JSONObject)response;
		try
		{
				// "status" is stored in adStatus; only the values 1 and 2 build a new GGData
				// from "data".
				app.adStatus = jsonObject.getInt("status");
				// getJSONObject throws when "data" is missing or is not an object, so such a
				// response ends in the catch block even when the status is neither 1 nor 2.
				org.json.JSONObject data = jsonObject.getJSONObject("data");
				if( app.adStatus==1){
					 app.adData = new GGData();
					app.adData.setAid(Integer.parseInt(data.getString("aid")));
					app.adData.setUrl(data.getString("url"));
					app.adData.setLitpic(data.getString("litpic"));
					app.adData.setName(data.getString("name"));
					app.adData.setToken(data.getString("token"));
					}
				if ( app.adStatus==2) {
					 app.adData = new GGData();
					app.adData.setAid(Integer.parseInt(data.getString("aid")));
					app.adData.setUrl(data.getString("url"));
					app.adData.setLitpic(data.getString("litpic"));
					app.adData.setName(data.getString("name"));
					app.adData.setToken(data.getString("token"));
				}else{
					PreferencesUtils.putInt(app.getApplicationContext(), 
							"statusad", app.adStatus);
				}	
			PreferencesUtils.putInt(app.getApplicationContext(),
					"statusad", app.adStatus);
			if ( app.adData != null)
			{
				String savedLitpic = PreferencesUtils.getString(app
						.getApplicationContext(), "startadver");
				// A null saved litpic counts as different, so the ad is stored and fetched. A
				// repeated litpic skips both the insert and the image request.
				if ((savedLitpic == null || !savedLitpic.equals(app.adData.getLitpic())))
				{
					PreferencesUtils.putString(app.getApplicationContext(),
							"startadver", app.adData.getLitpic());
					(new AdvertDao(app.getApplicationContext())).insert(
							app.adData, app.adStatus);
					app.getImageLoader().get(app.adData.getLitpic(),
									new StartAdImageListener(this));
				}
			}
			MainApplication.notifyAdLoaded(app);
		} catch ( JSONException e)
		{
			e.printStackTrace();
			PreferencesUtils.putInt(app.getApplicationContext(), 
					"statusad", app.adStatus);
		}
	}

	final MainApplication app;
}

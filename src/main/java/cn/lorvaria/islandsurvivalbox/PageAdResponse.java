package cn.lorvaria.islandsurvivalbox;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.data.GGData;
import com.android.volley.Response.Listener;

final class PageAdResponse implements Listener {

	PageAdResponse(MainApplication mainApplication) {
		application = mainApplication;
	}

	final MainApplication application;


	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		try {
			// status is stored in adStatus. Values 1 and 2 both build a new GGData from
			// "data", and any other value keeps the previous adData.
			application.adStatus = jsonObject.getInt("status");
			// "data" is read before the status check, so a missing object throws for any status
			// and pageAd is left unchanged.
			JSONObject data = jsonObject.getJSONObject("data");
			if (application.adStatus == 1) {
				application.adData = new GGData();
				// aid arrives as a string. A non-numeric value throws NumberFormatException, which
				// the JSONException catch does not handle.
				application.adData.setAid(Integer.parseInt(data.getString("aid")));
				application.adData.setUrl(data.getString("url"));
				application.adData.setLitpic(data.getString("litpic"));
				application.adData.setName(data.getString("name"));
				application.adData.setToken(data.getString("token"));
			}
			if (application.adStatus == 2) {
				application.adData = new GGData();
				application.adData.setAid(Integer.parseInt(data.getString("aid")));
				application.adData.setUrl(data.getString("url"));
				application.adData.setLitpic(data.getString("litpic"));
				application.adData.setName(data.getString("name"));
				application.adData.setToken(data.getString("token"));
			}
			// pageAd is replaced with {status, adData}.
			MainApplication.pageAd = (new Object[] {
					Integer.valueOf(application.adStatus),
					application.adData });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

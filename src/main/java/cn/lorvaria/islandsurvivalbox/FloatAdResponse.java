package cn.lorvaria.islandsurvivalbox;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.data.GGData;
import com.android.volley.Response.Listener;

final class FloatAdResponse implements Listener {

	FloatAdResponse(MainApplication mainApplication) {
		application = mainApplication;
	}

	final MainApplication application;


	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		try {
			// Same handling as PageAdResponse. Statuses 1 and 2 both replace adData, and other
			// values keep the previous one.
			application.adStatus = jsonObject.getInt("status");
			// "data" is read before the status check, so a missing object throws and leaves
			// floatAd unchanged.
			JSONObject data = jsonObject.getJSONObject("data");
			if (application.adStatus == 1) {
				application.adData = new GGData();
				// aid is parsed from a string. A non-numeric value throws NumberFormatException,
				// which is not caught here.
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
			// floatAd is replaced with {status, adData}.
			MainApplication.floatAd = (new Object[] {
					Integer.valueOf(application.adStatus),
					application.adData });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

/*
 * POSTs a reply to the topic shown by BbsDetailPage; Volley calls getParams to build the form
 * body, read at that moment from the page's preferences, topicId and replyText.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class BbsReplyRequest extends com.android.volley.toolbox.StringRequest {
	final BbsDetailPage page;

	BbsReplyRequest(final BbsDetailPage page, String url,
			Response.Listener responseListener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, responseListener, errorListener);
		this.page = page;
	}

	@Override
	protected final Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("action", "reply");
		// A missing stored uid is sent as -1, and a missing user name as an empty value.
		params.put("uid", page.preferences.getInt("uid", -1) + "");
		params.put("username", page.preferences.getString("userName", ""));
		params.put("tid", page.topicId + "");
		params.put("message", page.replyText);
		params.put("ip", StringUtils.getLocalHostIp());
		return params;
	}
}

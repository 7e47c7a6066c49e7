/*
 * POST form request that sends a new post's fields. The fields are read from the page when Volley
 * asks for the parameters.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class PostFormRequest extends StringRequest {

	final BbsFatiePage page;
	private final String imageIds;

	PostFormRequest(BbsFatiePage page, String url, Listener listener,
			ErrorListener errorListener,final String imageIds) {

		super(Method.POST, url, listener, errorListener);

		this.page = page;
		this.imageIds = imageIds;
	}

	@Override
	protected final Map<String, String> getParams() {

		// Values come from the page when the body is built, so titleText and contentText must be
		// set before then. The ids and the username become text by concatenation, so a null value
		// is sent as "null".
		Map<String, String> params = new HashMap<String, String>();

		params.put("action", "post");
		params.put("uid", page.userId + "");
		params.put("username", page.userName + "");
		params.put("fid", page.forumId + "");
		params.put("title", page.titleText);
		params.put("message", page.contentText);
		params.put("imgaids", imageIds);
		params.put("ip", StringUtils.getLocalHostIp());

		return params;
	}
}

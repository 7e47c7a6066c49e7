/*
 * POST request that submits a reply. Its form fields are read from the page and its prefs when
 * Volley asks for the request body.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class BbsReplyPostRequest extends StringRequest {
    final BbsReplyPage page;

    BbsReplyPostRequest(BbsReplyPage page, String url, Response.Listener responseListener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);
        this.page = page;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "setcomment");
        // When nothing is stored, uid falls back to -1 and username to an empty string.
        // BbsReplySubmitListener only submits after it finds a stored uid.
        params.put("uid", page.prefs.getInt("uid", -1) + "");
        params.put("username", page.prefs.getString("userName", ""));
        params.put("tid", page.tid + "");
        // replyContent has to be set before this request is queued. BbsReplySubmitListener copies
        // it from the edit text first.
        params.put("message", page.replyContent);
        params.put("pid", page.pid + "");
        params.put("userip", StringUtils.getLocalHostIp());
        return params;
    }
}

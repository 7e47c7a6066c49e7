/*
 * Reports any Volley failure on a page request with a fixed toast asking the user to check the
 * network connection; the error's details are not used.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailErrorListener implements Response.ErrorListener {
    final android.content.Context page;

    DetailErrorListener(android.content.Context page) {
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The same message is shown whatever the failure was, whether a timeout, a server error or
        // a parse error.
        ToastUtils.show(page, "请检查网络是否连接正常");
    }
}

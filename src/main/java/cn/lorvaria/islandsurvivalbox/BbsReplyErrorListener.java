/*
 * Error callback for a reply request. It only toasts a prompt to check the network connection and
 * changes no view state.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BbsReplyErrorListener implements Response.ErrorListener {
    final BbsReplyPage page;

    BbsReplyErrorListener(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show(page, "请检查网络是否连接正常");
    }
}

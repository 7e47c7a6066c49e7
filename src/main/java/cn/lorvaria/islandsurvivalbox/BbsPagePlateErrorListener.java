/*
 * Shows a fixed toast asking the user to check the network connection whenever a request using
 * this listener fails; the VolleyError itself is never inspected.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BbsPagePlateErrorListener implements Response.ErrorListener {
    final BbsPage page;

    BbsPagePlateErrorListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtils.show(page, "请检查网络是否连接正常");
    }
}

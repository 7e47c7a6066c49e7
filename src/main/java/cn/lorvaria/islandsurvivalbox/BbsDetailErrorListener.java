/*
 * Volley error callback for BbsDetailPage that only shows a toast asking the user to check the
 * network connection.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BbsDetailErrorListener implements Response.ErrorListener {
	private final BbsDetailPage page;

	BbsDetailErrorListener(BbsDetailPage page) {
		this.page = page;
	}

	public void onErrorResponse(VolleyError error) {
		ToastUtils.show(page, "请检查网络是否连接正常");

	}
}

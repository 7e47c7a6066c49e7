/*
 * Shows a toast asking the user to check the network connection when the post request fails;
 * nothing else on the page changes.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class PostErrorListener implements ErrorListener {
	final BbsFatiePage page;

	PostErrorListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ToastUtils.show(page, "请检查网络是否连接正常");
	}
}

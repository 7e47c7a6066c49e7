/*
 * Shows a toast asking the user to check the network connection when the emoji list request fails.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class EmojiListErrorListener implements ErrorListener {
	final BbsFatiePage page;

	EmojiListErrorListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ToastUtils.show(page, "请检查网络是否连接正常");
	}
}

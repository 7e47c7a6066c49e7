/*
 * Reports a failed delete request, once Volley gives up retrying, with a toast asking the user to
 * check the network connection.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class DeleteErrorListener implements ErrorListener {
	final BbsCommentAdapter adapter;

	DeleteErrorListener(BbsCommentAdapter adapter) {
        this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.show(adapter.context, "请检查网络是否连接正常");
	}
}

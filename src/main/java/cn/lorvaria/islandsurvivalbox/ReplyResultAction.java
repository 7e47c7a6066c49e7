/*
 * Reports the outcome of a reply on BbsDetailPage, using the status in results[0] and the message
 * in results[1].
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ReplyResultAction implements UiTask {
	final ReplyResponseListener parent;
	private final Object[] results;

	ReplyResultAction(final ReplyResponseListener parent, final Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@Override
	public final void exec() {
		final int status = (Integer) results[0];
		final String text = (String) results[1];
		Intent intent = null;
		// Status 1 reopens the detail page for the same topic with the stored uid (-1 if absent)
		// and user name, then finishes this instance.
		if (status == 1) {
			intent = new Intent(parent.page, BbsDetailPage.class);
			final Bundle bundle = new Bundle();
			bundle.putInt("tid", parent.page.topicId);
			bundle.putInt("uid", parent.page.preferences.getInt("uid", -1));
			bundle.putString("name", parent.page.preferences.getString("userName", ""));
			intent.putExtras(bundle);
			parent.page.startActivity(intent);
			parent.page.finish();
		}
		// Every status except -1, including 1, toasts the server text; -1 toasts a fixed failure
		// message instead.
		if (status == -1) {
			ToastUtils.show(parent.page, "回复失败请查明具体原因!");
		} else {
			ToastUtils.show(parent.page, text);
		}
	}
}

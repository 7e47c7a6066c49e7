/*
 * Runs when a ListLoadTask request fails. It hides the progress bar, shows the activity's layout
 * view and toasts a network-check message; page and refresh state stay as they were.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ListLoadErrorAction implements UiTask {
	final ListLoadErrorListener listener;

	ListLoadErrorAction(final ListLoadErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public final void exec() {
		listener.parent.activity.progressBar.setVisibility(View.GONE);
		listener.parent.activity.layout.setVisibility(View.VISIBLE);
		ToastUtils.show(listener.parent.activity, "请检查网络是否连接正常");
	}
}

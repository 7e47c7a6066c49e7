/*
 * Runs after a failed load-more request, once LoadMoreErrorListener has rolled the page back. It
 * hides the progress bar, shows the layout view and toasts a network-check message.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class LoadMoreErrorAction implements UiTask {
	final LoadMoreErrorListener parent;

	LoadMoreErrorAction(final LoadMoreErrorListener parent) {
		this.parent = parent;
	}

	@Override
	public final void exec() {
		parent.parent.activity.progressBar.setVisibility(View.GONE);
		parent.parent.activity.layout.setVisibility(View.VISIBLE);
		ToastUtils.show(parent.parent.activity, "请检查网络是否连接正常");
	}
}

/*
 * UI-thread task posted by NewsListPageErrorListener after a failed list load: it hides the
 * progress bar, shows the page's layout and toasts a network-check message.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class NewsListPageErrorTask implements UiTask {
	private final NewsListPageErrorListener parent;

	NewsListPageErrorTask(NewsListPageErrorListener parent) {
		this.parent = parent;
	}

	public void exec() {
		parent.parent.page.progressBar.setVisibility(View.GONE);
		parent.parent.page.layout.setVisibility(View.VISIBLE);
		ToastUtils.show(parent.parent.page, "请检查网络是否连接正常");
	}
}

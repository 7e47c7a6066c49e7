package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ListLoadErrorAction implements UiTask {
	final ListLoadErrorListener parent;

	ListLoadErrorAction(final ListLoadErrorListener parent) {
		this.parent = parent;
	}

	@Override
	public final void exec() {
		// Hides the progress bar, shows the layout and shows a network toast.
		parent.parent.activity.progressBar.setVisibility(View.GONE);
		parent.parent.activity.layout.setVisibility(View.VISIBLE);
		ToastUtils.show(parent.parent.activity, "请检查网络是否连接正常");
	}
}

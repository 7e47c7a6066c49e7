/*
 * Posted by CardBoxErrorListener on any card-box request failure; it shows a fixed toast on
 * MyGiftActivity and changes no paging state.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class NoGuideToastAction implements UiTask {
	final CardBoxErrorListener parent;

	NoGuideToastAction(final CardBoxErrorListener parent) {
		this.parent = parent;
	}

	@Override
	public final void exec() {
		ToastUtils.show(parent.task.activity, "没有攻略");
	}
}

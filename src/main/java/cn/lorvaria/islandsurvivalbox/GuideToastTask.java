/*
 * UI task posted by GiftErrorListener that shows a fixed text through ToastUtils over the gift
 * activity.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class GuideToastTask
	implements UiTask
{

	GuideToastTask(GiftErrorListener parent)
	{
		this.parent = parent;
	}

	public final void exec()
	{
		ToastUtils.show(parent.activity, "\u6CA1\u6709\u653B\u7565");
	}

	final GiftErrorListener parent;
}

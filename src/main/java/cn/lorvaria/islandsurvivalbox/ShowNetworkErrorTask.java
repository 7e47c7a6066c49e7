/*
 * UI task posted by ArcScrollErrorListener when a scroll-loaded page fails: exec hides the
 * progress bar, shows the layout and asks the user to check the network connection.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowNetworkErrorTask implements UiTask {
	final ArcScrollErrorListener listener;

	ShowNetworkErrorTask(final ArcScrollErrorListener loadErrorListener) {
		listener = loadErrorListener;
	}

	@Override
	public final void exec() {
		listener.owner.page.progressBar.setVisibility(View.GONE);
		listener.owner.page.layout.setVisibility(View.VISIBLE);
		ToastUtils.show(listener.owner.page, "请检查网络是否连接正常");
	}
}

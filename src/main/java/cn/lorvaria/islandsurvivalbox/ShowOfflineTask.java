package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowOfflineTask implements UiTask {
	final NetCheckThread thread;

	@Override
	public final void exec() {
		// Hides the grid and footer and shows the header layout.
		thread.page.gridView.setVisibility(View.GONE);
		thread.page.footerView.setVisibility(View.GONE);
		thread.page.headerLayout.setVisibility(View.VISIBLE);
	}

	ShowOfflineTask(NetCheckThread netCheckThread) {
		thread = netCheckThread;
	}
}

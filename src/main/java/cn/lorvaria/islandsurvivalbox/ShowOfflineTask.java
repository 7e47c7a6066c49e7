package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowOfflineTask implements UiTask {
	final NetCheckThread thread;

	@Override
	public final void exec() {
		// Hides the grid and footer (8 is GONE) and shows the header layout (0 is VISIBLE).
		thread.page.gridView.setVisibility(8);
		thread.page.footerView.setVisibility(8);
		thread.page.headerLayout.setVisibility(0);
	}

	ShowOfflineTask(NetCheckThread netcheckthread) {
		thread = netcheckthread;
	}
}

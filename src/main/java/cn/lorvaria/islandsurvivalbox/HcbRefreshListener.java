/*
 * Pull-down refresh handler for NewsListHcbPage: it resets the page number to 1 and starts a
 * refreshing NewsListLoadTask.
 */
package cn.lorvaria.islandsurvivalbox;

final class HcbRefreshListener implements
		cn.lorvaria.islandsurvivalbox.view.RefreshListener {
	private final NewsListHcbPage page;

	HcbRefreshListener(NewsListHcbPage page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.page = 1;
		new NewsListLoadTask(page, true).execute();
	}
}

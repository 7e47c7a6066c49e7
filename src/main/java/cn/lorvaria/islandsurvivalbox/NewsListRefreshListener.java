/*
 * Pull-down refresh handler for NewsListPage: it resets the page number to 1 and starts a
 * refreshing NewsListPageLoadTask.
 */
package cn.lorvaria.islandsurvivalbox;

final class NewsListRefreshListener implements
		cn.lorvaria.islandsurvivalbox.view.RefreshListener {
	private final NewsListPage page;

	NewsListRefreshListener(NewsListPage page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.page = 1;
		new NewsListPageLoadTask(page, true).execute();
	}
}

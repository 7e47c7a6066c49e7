/*
 * Pull-down refresh handler for the Arc screen: it resets the page number to 1 and starts a
 * refresh load.
 */
package cn.lorvaria.islandsurvivalbox;

final class ArcRefreshListener implements
		cn.lorvaria.islandsurvivalbox.view.RefreshListener {
	private final NewsListPageArc page;

	ArcRefreshListener(NewsListPageArc page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.page = 1;
		new LoadNewsTask(page, true).execute();
	}
}

/*
 * Click handler that closes the NewsListPageArc screen by calling finish on the page it holds.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class ArcFinishClickListener implements View.OnClickListener {
	private final NewsListPageArc page;

	ArcFinishClickListener(NewsListPageArc page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.finish();
	}
}

/*
 * Clear-button handler for the Hcb search: it empties the input and the keyword, drops the loaded
 * news and starts a refresh load.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	private final NewsListHcbPage page;

	ClearSearchClickListener(NewsListHcbPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.searchInput.getText().toString();
		page.searchInput.setText("");
		page.keyword = NewsListHcbPage.urlEncode("");
		page.news.clear();
		new NewsListLoadTask(page, true).execute();
	}
}

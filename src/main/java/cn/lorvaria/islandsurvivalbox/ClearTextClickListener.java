/*
 * Clear-button handler for NewsListPage that sets the search input's text to empty.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
	private final NewsListPage page;

	ClearTextClickListener(NewsListPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.searchInput.getText().toString().trim();
		page.searchInput.setText("");
	}
}

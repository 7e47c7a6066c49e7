/*
 * Click handler that closes the NewsListPage screen by calling its finish method.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private final NewsListPage page;

	FinishClickListener(NewsListPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.finish();
	}
}

/*
 * Finishes the NewsListHcbPage it was built with on every click of its view, which closes that
 * page.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BackOnClickListener implements View.OnClickListener {
	final NewsListHcbPage page;

	BackOnClickListener(final NewsListHcbPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View v) {
		page.finish();
	}
}

/*
 * Click handler that ends the board page's activity when its view is tapped.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BbsCloseClickListener implements View.OnClickListener {

	final BbsPage page;

	BbsCloseClickListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.finish();
	}

}

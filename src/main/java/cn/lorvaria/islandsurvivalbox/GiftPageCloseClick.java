/*
 * Finishes the captured GiftPage on each click, whichever view was clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GiftPageCloseClick implements View.OnClickListener {

	GiftPageCloseClick(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onClick(View v) {
		page.finish();
	}

}

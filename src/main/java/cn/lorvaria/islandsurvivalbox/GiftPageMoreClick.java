package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Restarts the list load through loadGiftList without resetting retryShown.
 */
final class GiftPageMoreClick implements View.OnClickListener {

	GiftPageMoreClick(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onClick(View v) {
		page.loadGiftList();
	}

}

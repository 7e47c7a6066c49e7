package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.AnimationHelper;

final class GiftPageRetryClick implements View.OnClickListener {

	GiftPageRetryClick(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onClick(View v) {
		AnimationHelper.playFadeIn(page.retryImage, page);
		page.listView.setVisibility(View.VISIBLE);
		// Clearing retryShown lets the next network error add the popup again.
		page.retryShown = false;
		page.loadGiftList();
	}

}

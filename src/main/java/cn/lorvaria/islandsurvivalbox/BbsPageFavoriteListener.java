package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

final class BbsPageFavoriteListener implements View.OnClickListener {
	final BbsPage page;

	BbsPageFavoriteListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Same login check as new posts: without a stored uid, login opens and nothing is sent.
		if (this.page.prefs.getInt("uid", -1) != -1) {
			BbsPage.setFavorite(this.page, 1);
		} else {
			this.page.startActivity(new Intent(this.page,
					LoginActivity.class));
		}
	}
}

/*
 * Opens the new-post form for the page's forum when a uid is saved in the preferences, and the
 * login screen otherwise.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

final class BbsNewPostClickListener implements View.OnClickListener {

	final BbsPage page;

	BbsNewPostClickListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// -1 is the default returned when no uid key exists, so it stands for no saved login.
		if (this.page.prefs.getInt("uid", -1) != -1) {
			Intent intent = new Intent(this.page, BbsFatiePage.class);
			intent.putExtra("fid", this.page.forumId);
			this.page.startActivity(intent);
		} else {
			this.page.startActivity(new Intent(this.page,
					LoginActivity.class));
		}
	}
}

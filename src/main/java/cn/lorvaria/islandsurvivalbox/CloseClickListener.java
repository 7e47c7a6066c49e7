/*
 * Click handler that finishes the post-form activity when its view is tapped.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	CloseClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.finish();
	}
}

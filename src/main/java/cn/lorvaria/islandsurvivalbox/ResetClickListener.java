package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Clears the post form through BbsFatiePage.clearForm.
 */
final class ResetClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	ResetClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {

		BbsFatiePage.clearForm(this.page);

	}
}

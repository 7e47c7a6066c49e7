/*
 * Toggles the picked-image grid. Opening it closes the emoji grid and hides the soft keyboard.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.TDevice;

final class ImageGridToggleClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	ImageGridToggleClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {

		if (page.imageGrid.getVisibility() == View.GONE) {
			this.page.imageGrid.setVisibility(View.VISIBLE);
			this.page.emojiGrid.setVisibility(View.GONE);
			TDevice.hideSoftKeyboard(page.getCurrentFocus());

		} else {
			// Closing the image grid leaves the keyboard hidden, unlike the emoji toggle, which
			// shows it again.
			this.page.imageGrid.setVisibility(View.GONE);
		}
	}
}

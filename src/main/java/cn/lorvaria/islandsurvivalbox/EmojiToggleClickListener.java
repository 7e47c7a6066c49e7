/*
 * Toggles the emoji grid and switches input between that grid and the soft keyboard.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.TDevice;

final class EmojiToggleClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	EmojiToggleClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Opening the emoji grid hides the image grid so the two panels never show together;
		// closing it brings the keyboard back for typing.
		if (this.page.emojiGrid.getVisibility() == View.GONE) {
			this.page.emojiGrid.setVisibility(View.VISIBLE);
			this.page.imageGrid.setVisibility(View.GONE);

			TDevice.hideSoftKeyboard(page.getCurrentFocus());

		} else {
			this.page.emojiGrid.setVisibility(View.GONE);
			TDevice.showSoftKeyboard(page.getCurrentFocus());
		}
	}
}

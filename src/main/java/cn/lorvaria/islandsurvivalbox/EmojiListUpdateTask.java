/*
 * Builds a new emoji adapter from the page's emoji list and sets it on the emoji grid.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.emoji.EmojiAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class EmojiListUpdateTask implements UiTask {
	final EmojiListResponseListener listener;

	EmojiListUpdateTask(EmojiListResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public final void exec() {
		// A null or empty list leaves the grid's current adapter in place, so an empty list never
		// replaces it.
		if ((listener.page.emojiList != null)
				&& (listener.page.emojiList.size() > 0)) {
			listener.page.emojiAdapter = new EmojiAdapter(
					listener.page,
					listener.page.emojiList);
			listener.page.emojiGrid.setAdapter(listener.page.emojiAdapter);
		}
	}
}

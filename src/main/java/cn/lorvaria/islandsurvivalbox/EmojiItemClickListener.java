/*
 * Inserts the tapped emoji from the grid into the post editor.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.EmojiData;

final class EmojiItemClickListener implements AdapterView.OnItemClickListener {

	final BbsFatiePage page;

	EmojiItemClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {

		// The grid position indexes emojiList directly, so the adapter must list emojis in the
		// same order as emojiList.
		EmojiData emoji = this.page.emojiList.get(position);
		this.page.contentEditor.insertEmoji(emoji);
	}
}

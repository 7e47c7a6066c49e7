/*
 * Inserts the emoji that was tapped in the emoji grid into the reply input.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.EmojiData;

final class ReplyEmojiItemClickListener implements AdapterView.OnItemClickListener {
    final BbsDetailPage page;

    ReplyEmojiItemClickListener(BbsDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes page.emojiList, which is the same list EmojiResultTask used to
        // build the grid's adapter.
        EmojiData data = page.emojiList.get(position);
        page.inputEdit.insertEmoji(data);
    }
}

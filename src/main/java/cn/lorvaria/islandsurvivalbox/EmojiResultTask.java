package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.emoji.EmojiAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Builds the emoji grid's adapter from the page's emoji list once that list has been loaded.
 */
final class EmojiResultTask implements UiTask {
    final EmojiResponseListener parent;

    EmojiResultTask(EmojiResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void exec() {
        // A null or empty list leaves the grid as it was, with no adapter set.
        if (parent.page.emojiList != null && parent.page.emojiList.size() > 0) {
            parent.page.emojiAdapter = new EmojiAdapter(parent.page, parent.page.emojiList);
            parent.page.emojiGrid.setAdapter(parent.page.emojiAdapter);
        }
    }
}

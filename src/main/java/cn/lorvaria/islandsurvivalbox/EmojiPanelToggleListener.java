/*
 * Toggles the reply area between the emoji panel and the soft keyboard, so that only one of them
 * is shown at a time.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.TDevice;

final class EmojiPanelToggleListener implements View.OnClickListener {
    final BbsDetailPage page;

    EmojiPanelToggleListener(BbsDetailPage page) {
        this.page = page;
    }

    // Switches between the emoji panel and the soft keyboard
    @Override
    public final void onClick(View v) {
        // Only GONE counts as hidden. An INVISIBLE panel takes the else path and is set to GONE.
        if (page.emojiPanel.getVisibility() == View.GONE) {
            page.emojiPanel.setVisibility(View.VISIBLE);
            // The keyboard is hidden for the focused view so that the panel can take its place.
            TDevice.hideSoftKeyboard(page.getCurrentFocus());
        } else {
            page.emojiPanel.setVisibility(View.GONE);
            TDevice.showSoftKeyboard(page.getCurrentFocus());
        }
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.MotionEvent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.TDevice;

/**
 * Hides the emoji panel and shows the soft keyboard when the view this listener is attached to is
 * touched.
 */
final class ShowKeyboardTouchListener implements View.OnTouchListener {
    final BbsDetailPage page;

    ShowKeyboardTouchListener(BbsDetailPage page) {
        this.page = page;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        page.emojiPanel.setVisibility(View.GONE);
        TDevice.showSoftKeyboard(page.getCurrentFocus());
        // Returns false so the touch is not consumed, and the view still handles it as usual.
        return false;
    }
}

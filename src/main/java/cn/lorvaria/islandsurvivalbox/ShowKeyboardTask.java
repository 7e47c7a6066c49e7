/*
 * Timer task that opens the soft keyboard for the search field.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    final SearchPage page;

    ShowKeyboardTask(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // The manager comes from the field's own context, so only the field is needed.
        InputMethodManager inputManager = (InputMethodManager) page.searchInput
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard without the implicit or forced options.
        inputManager.showSoftInput(page.searchInput, 0);
    }
}

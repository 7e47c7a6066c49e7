/*
 * Text watcher that shows the search page's clear button or hides it, depending on whether the
 * field holds text.
 */
package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchClearVisibilityWatcher implements TextWatcher {
    final SearchPage page;

    SearchClearVisibilityWatcher(SearchPage page) {
        this.page = page;
    }

    /**
     * The clear button is shown only while the field has text. Whitespace alone counts as text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after the change, so deleting the last character, e.g. going from "a" to "",
        // hides the button in that same edit.
        if (!s.toString().equals("")) {
            page.clearButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            page.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

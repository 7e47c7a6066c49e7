package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchClearVisibilityWatcher implements TextWatcher {
    final SearchPage page;

    SearchClearVisibilityWatcher(SearchPage page) {
        this.page = page;
    }

    /**
     * The clear button is shown only while the field has text. 0 is View.VISIBLE and 8 is
     * View.GONE. Whitespace alone counts as text.
     */
    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (!paramEditable.toString().equals("")) {
            page.clearButton.setVisibility(0);
        } else {
            page.clearButton.setVisibility(8);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}

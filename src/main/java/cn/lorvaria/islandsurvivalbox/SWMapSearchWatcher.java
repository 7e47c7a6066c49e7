/*
 * Text watcher that restarts the SWMap search from page 1 on every change to the field's text.
 */
package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

final class SWMapSearchWatcher implements TextWatcher {
    final SWMapPage page;

    SWMapSearchWatcher(SWMapPage page) {
        this.page = page;
    }

    /**
     * Every edit restarts loading from a cleared list at page 1. Non-empty text sets the
     * URL-encoded keyword; empty text clears it.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if ((text != null) && (!text.equals(""))) {
            // The list load appends, so clearing first keeps the old keyword's rows from mixing
            // with the new results.
            page.items.clear();
            page.pageIndex = 1;
            // The keyword is encoded so it can be put into the request URL.
            page.keyword = SWMapPage.urlEncode(text);
            // Each edit starts a load, so typing a four-letter word one letter at a time sends
            // four loads.
            page.startLoading();
        } else {
            // Empty text drops the keyword, but a load still runs from a cleared list at page 1.
            page.keyword = "";
            page.items.clear();
            page.pageIndex = 1;
            page.startLoading();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

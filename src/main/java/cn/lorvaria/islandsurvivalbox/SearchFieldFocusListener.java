/*
 * Hides the search field's hint while the field has focus and restores it when focus leaves.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SearchFieldFocusListener implements View.OnFocusChangeListener {
    final SearchPage page;

    SearchFieldFocusListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // This reads the hint stored in the tag on focus gain, so a focus gain must come
            // first, or the tag is unset.
            page.searchInput.setHint(page.searchInput.getTag().toString());
        } else {
            String str = page.searchInput.getHint().toString();
            // The tag keeps the hint text for as long as the field stays focused.
            page.searchInput.setTag(str);
            page.searchInput.setHint("");
        }
    }
}

/*
 * Hides the SWMap search field's hint while the field has focus and restores it when focus leaves.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SWMapHintFocusListener implements View.OnFocusChangeListener {
    final SWMapPage page;

    SWMapHintFocusListener(SWMapPage page) {
        this.page = page;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // This reads back the hint that was stored in the tag on focus gain, so a focus gain
            // must come first, or the tag is unset.
            page.searchInput.setHint(page.searchInput.getTag().toString());
        } else {
            String hint = page.searchInput.getHint().toString();
            // The tag keeps the hint text for as long as the field stays focused.
            page.searchInput.setTag(hint);
            page.searchInput.setHint("");
        }
    }
}

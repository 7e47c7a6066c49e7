/*
 * Click handler that empties the SWMap search field. Any text watcher on the field then reacts to
 * the empty text.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SWMapClearClickListener implements View.OnClickListener {
    final SWMapPage page;

    SWMapClearClickListener(SWMapPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.searchInput.setText("");
    }
}

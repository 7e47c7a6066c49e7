/*
 * Back button handler for the search screen. A click closes the SearchPage activity by calling
 * finish.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchBackClickListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.finish();
    }
}

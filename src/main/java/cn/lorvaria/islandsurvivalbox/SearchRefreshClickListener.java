/*
 * Refresh button handler. Each click sends the search list request again through
 * SearchPage.requestList, using the page's current keyword and state.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SearchRefreshClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchRefreshClickListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        SearchPage.requestList(page);
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchPage page;

    SearchScrollListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Requests the next page when the last row is visible and firstLoad is true. pageIndex is
     * raised before buildUrl reads it; firstLoad stays false until the page's answer.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((view.getLastVisiblePosition() == view.getCount() - 1) && (page.firstLoad)) {
            page.pageIndex = (1 + page.pageIndex);
            page.firstLoad = false;
            String str = page.buildUrl();
            page.requestQueue.add(new SearchScrollRequest(this, str, new SearchScrollResponseListener(this), new SearchScrollErrorListener(this)));
        }
    }
}

/*
 * Drives NewsListFragment's paging. A scroll state change with the last row visible and both
 * canLoadMore and hasMore true bumps pageNo and queues a ListPagingRequest. Its response listener
 * reopens canLoadMore; its error listener also rolls pageNo back.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final NewsListFragment fragment;

    ListScrollListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty; paging is checked only on scroll state changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // request the next page once the last item is visible
        if (view.getLastVisiblePosition() == view.getCount() - 1
                && this.fragment.canLoadMore && this.fragment.hasMore) {
            // Held false until this page's answer, so further scroll states send no second request.
            this.fragment.canLoadMore = false;
            NewsListFragment fragment = this.fragment;
            // Raised before the URL is built, so after the first load (page 1) the first further
            // request asks for page 2.
            fragment.pageNo = 1 + fragment.pageNo;
            // Same list endpoint and page size 20 as the first load, with the fragment's type and
            // the new page.
            String url = "http://api.guides.example/index.php?m=Article&a=lists&pageSize=20&arcenumid=" +
                    this.fragment.type + "&page=" + this.fragment.pageNo;
            JsonObjectRequest jsonRequest = new ListPagingRequest(this, url, new ListPagingResponseListener(this), new ListPagingErrorListener(this));
            // Allows Volley to answer from its cache.
            jsonRequest.setShouldCache(true);
            this.fragment.requestQueue.add(jsonRequest);
        }
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Loads the next page when a scroll state change finds the last row visible and the server
 * reported more.
 */
final class MapScrollListener implements AbsListView.OnScrollListener
{
    final SWMapPage page;

    MapScrollListener(SWMapPage swMapPage)
    {
        page = swMapPage;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // With 20 rows getCount() is 20, so this fires once position 19 is visible.
        if(view.getLastVisiblePosition() == -1 + view.getCount() && page.idle)
        {
            // hasMore holds the last "next" flag from the server; idle stays false while a
            // page is in flight, until its response or error listener sets it again.
            if(page.hasMore)
            {
                page.idle = false;
                // Incremented before the URL is built, so pageIndex 1 requests page 2.
                page.pageIndex = 1 + page.pageIndex;
                JsonObjectRequest request = new MapListRequest(this, (new StringBuilder("http://assistant-api.example/index.php?m=Article&a=lists&pageSize=20")).append("&typeid=").append(page.typeId).append("&page=").append(page.pageIndex).append("&keyword=").append(page.keyword).toString(), new MapListResponseListener(this), new MapListErrorListener(this));
                request.setShouldCache(true);
                page.requestQueue.add(request);
            }
        }
    }
}

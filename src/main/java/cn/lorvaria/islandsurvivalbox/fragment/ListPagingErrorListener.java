package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ListPagingErrorListener implements Response.ErrorListener
{
    final ListScrollListener owner;

    ListPagingErrorListener(ListScrollListener listScrollListener) {
        this.owner = listScrollListener;
    }

    /**
     * A failed further page shows the empty view, the same as a failed first load; the page is
     * rolled back, so the next scroll asks for it again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.owner.fragment.pageNo--;
        this.owner.fragment.canLoadMore = true;
        this.owner.fragment.showEmptyView();
    }
}

package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MapListErrorListener implements Response.ErrorListener
{
    final MapScrollListener listener;

    MapListErrorListener(MapScrollListener mapscrolllistener)
    {
        listener = mapscrolllistener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        // pageIndex is not reset here, so it stays at the page that failed.
        listener.page.postUpdateMessage();
    }
}

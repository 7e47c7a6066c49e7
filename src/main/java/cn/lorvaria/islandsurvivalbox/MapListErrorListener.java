package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MapListErrorListener implements Response.ErrorListener
{
    final MapScrollListener listener;

    MapListErrorListener(MapScrollListener mapScrollListener)
    {
        listener = mapScrollListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // pageIndex goes back by one, so the next scroll asks for the page that failed again.
        listener.page.pageIndex--;
        listener.page.idle = true;
        listener.page.postUpdateMessage();
    }
}

package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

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

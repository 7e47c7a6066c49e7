package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

/**
 * On any request error this only posts an update message to the page; the error is not inspected.
 */
final class SWMapErrorListener implements Response.ErrorListener {
    final SWMapPage page;

    SWMapErrorListener(SWMapPage page) {
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        page.postUpdateMessage();
    }
}

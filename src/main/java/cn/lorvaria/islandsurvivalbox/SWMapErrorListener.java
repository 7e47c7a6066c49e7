/*
 * Volley error handler for SWMap requests. Every failure, whatever its cause, becomes a call to
 * the page's postUpdateMessage.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SWMapErrorListener implements Response.ErrorListener {
    final SWMapPage page;

    SWMapErrorListener(SWMapPage page) {
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        page.postUpdateMessage();
    }
}

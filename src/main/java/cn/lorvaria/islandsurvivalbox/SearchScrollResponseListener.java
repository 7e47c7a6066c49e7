/*
 * Receives the JSON for a next search page that SearchScrollListener requested, and hands it to
 * ApiJsonParser.parseRaidersListCallback. The page's errorListener field is the callback target.
 */
package cn.lorvaria.islandsurvivalbox;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class SearchScrollResponseListener implements Response.Listener {
    final SearchScrollListener outer;

    SearchScrollResponseListener(SearchScrollListener listener) {
        outer = listener;
    }

    /**
     * Next-page JSON goes to page.errorListener, unlike the first page, which uses
     * page.responseListener.
     */
    @Override
    public final void onResponse(Object response) {
        // The cast holds because SearchScrollRequest is a JsonObjectRequest.
        ApiJsonParser.parseRaidersListCallback(outer.page.errorListener, (JSONObject) response);
    }
}

/*
 * Volley success handler for the search list. It casts the response to a JSONObject and passes it,
 * together with the page's responseListener, to ApiJsonParser.
 */
package cn.lorvaria.islandsurvivalbox;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class SearchPageResponseListener implements Response.Listener {
    final SearchPage page;

    SearchPageResponseListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        ApiJsonParser.parseRaidersListCallback(page.responseListener, (JSONObject) response);
    }
}

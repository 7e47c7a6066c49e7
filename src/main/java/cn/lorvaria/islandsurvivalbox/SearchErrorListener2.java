package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SearchErrorListener2 implements Response.ErrorListener {
    final SearchPage page;

    SearchErrorListener2(SearchPage page) {
        this.page = page;
    }

    /**
     * A failed first search only refreshes the empty state. There is no toast or retry here.
     */
    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        SearchPage.postResultTask(page);
    }
}

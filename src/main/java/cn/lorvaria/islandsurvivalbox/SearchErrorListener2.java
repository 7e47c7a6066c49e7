package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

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
        page.updateEmptyState();
    }
}

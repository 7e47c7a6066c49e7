/*
 * Volley error handler for the search list request. Every failure goes to
 * SearchPage.postResultTask, the same step that SearchHideLoadingAction takes.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SearchPageErrorListener implements Response.ErrorListener {
    final SearchPage page;

    SearchPageErrorListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SearchPage.postResultTask(page);
    }
}

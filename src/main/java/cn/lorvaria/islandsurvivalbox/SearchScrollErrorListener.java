package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SearchScrollErrorListener implements Response.ErrorListener {
    final SearchScrollListener outer;

    SearchScrollErrorListener(SearchScrollListener listener) {
        outer = listener;
    }

    /**
     * Rolls back the raised pageIndex, so the next scroll asks for the failed page again, and
     * shows a long toast.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        outer.page.pageIndex--;
        outer.page.firstLoad = true;
        Toast.makeText(outer.page, "数据访问有异常, 请稍后再试", Toast.LENGTH_LONG).show();
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ScrollErrorListener implements Response.ErrorListener {
    final SearchScrollListener outer;

    ScrollErrorListener(SearchScrollListener listener) {
        outer = listener;
    }

    /**
     * Only shows a long toast. pageIndex was already raised and is not rolled back.
     */
    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        Toast.makeText(outer.page, "数据访问有异常, 请稍后再试", 1).show();
    }
}

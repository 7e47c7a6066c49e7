/*
 * On a failed first NewsListFragment load, calls showEmptyView, which queues a NewsEmptyCallback;
 * no state is changed here.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NewsErrorListener implements Response.ErrorListener {
    final NewsListFragment fragment;

    NewsErrorListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.fragment.showEmptyView();
    }
}

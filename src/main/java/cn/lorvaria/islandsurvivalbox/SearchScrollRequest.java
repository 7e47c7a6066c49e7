/*
 * Volley JSON request for the next page of search results, created by the scroll listener that
 * keeps a reference to it.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class SearchScrollRequest extends JsonObjectRequest {
    final SearchScrollListener outer;

    SearchScrollRequest(SearchScrollListener listener, String url, Response.Listener responseListener,
                           Response.ErrorListener errorListener) {
        // A null body makes JsonObjectRequest send a GET.
        super(url, null, responseListener, errorListener);
        outer = listener;
    }

    // One policy for the request's life, so the retries Volley counts on it run out.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    /**
     * Volley reads this policy for timeouts; with multiplier 1.0 each retry doubles the timeout,
     * 2000 then 4000 ms, for up to 10 retries.
     */
    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

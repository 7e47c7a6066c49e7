/*
 * Issues a Volley GET for a JSON object, passing its replies to the given listeners, with its own
 * retry policy.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class DetailLoadRequest extends JsonObjectRequest {
    final DetailLoadTask owner;
    /**
     * Volley adds the current timeout times the multiplier on each retry, so 1.0 doubles it: 2000,
     * 4000, 8000 ms, for up to 10 retries.
     */
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    DetailLoadRequest(DetailLoadTask detailLoadTask, String url,
                       com.android.volley.Response.Listener responseListener,
                       com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, url, (String) null, responseListener, errorListener);
        owner = detailLoadTask;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

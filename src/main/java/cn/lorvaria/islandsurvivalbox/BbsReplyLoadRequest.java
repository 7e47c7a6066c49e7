/*
 * GET JSON request for the reply list. It keeps a reference to its load task and returns a fixed
 * retry policy.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class BbsReplyLoadRequest extends JsonObjectRequest {
    final BbsReplyLoadTask task;
    /**
     * Uses the same policy as the forum list request: a 2000 ms first timeout, up to 10 retries,
     * and a multiplier of 1, so the timeout doubles on each retry.
     */
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1f);

    BbsReplyLoadRequest(BbsReplyLoadTask task, String url, Response.Listener responseListener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, (String) null, responseListener, errorListener);
        this.task = task;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

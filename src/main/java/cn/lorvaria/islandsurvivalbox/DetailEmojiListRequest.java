package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Fetches the detail page's emoji list as a JSON object with a GET request and no body. The
 * request carries its own retry policy.
 */
final class DetailEmojiListRequest extends JsonObjectRequest {
    final BbsDetailPage page;
    /**
     * Times out each try after 2000 ms and allows 10 retries. With a multiplier of 1, each retry
     * adds the current timeout to itself, so 2000 becomes 4000 and then 8000. One instance is kept
     * for the request's life so the retry count builds up.
     */
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1f);

    DetailEmojiListRequest(BbsDetailPage page, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        // The body is null.
        super(Method.GET, url, (String) null, responseListener, errorListener);
        this.page = page;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

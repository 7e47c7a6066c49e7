/*
 * JSON request for one further article page, keeping the ArticleScrollListener that built it and a
 * fixed retry policy.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class ArticlePagingRequest extends JsonObjectRequest
{

    ArticlePagingRequest(ArticleScrollListener articleScrollListener, String url, Response.Listener responseListener, Response.ErrorListener errorListener)
    {
        // With a null body, this JsonObjectRequest constructor makes Volley send a GET.
        super(url, null, responseListener, errorListener);
        owner = articleScrollListener;
    }

    // One policy for the request's life, so the retries Volley counts on it run out.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    @Override
    public RetryPolicy getRetryPolicy()
    {
        // Returns the field's policy each time: 2000 ms initial timeout, up to 10 retries, backoff
        // multiplier 1.0.
        return retryPolicy;
    }

    final ArticleScrollListener owner;
}

package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class ArticleRequest extends JsonObjectRequest {
    
    ArticleRequest(ArticleLoadTask task, String url, Listener responseListener, ErrorListener errorListener)
    {
        // The null argument sends no JSON body.
        super(Method.GET, url, (String) null, responseListener, errorListener);
        host = task;
    }

    // One policy for the request's life, so the retries Volley counts on it run out.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    /**
     * Volley argument order: 2000 ms initial timeout, up to 10 retries, backoff multiplier 1.0.
     */
    public final RetryPolicy getRetryPolicy()
    {
        return retryPolicy;
    }

    final ArticleLoadTask host;
}

package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class PngPageRequest extends JsonObjectRequest
{
    final PngPageLoadTask owner;
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    PngPageRequest(PngPageLoadTask task, String url, Response.Listener responseListener, Response.ErrorListener errorListener)
    {
        // A GET with a null request body.
        super(Request.Method.GET, url, (String) null, responseListener, errorListener);
        owner = task;
    }

    @Override
    public RetryPolicy getRetryPolicy()
    {
        // 2000 ms initial timeout, up to 10 retries, backoff multiplier 1.0. The same policy is
        // returned on each call, so the retries run out.
        return retryPolicy;
    }

}

package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Method 0 is GET, and the JSON body is null.
 */
final class NewsPostRequest extends JsonObjectRequest
{

    NewsPostRequest(LoadNewsTask loadnewstask, String s, Response.Listener responselistener, Response.ErrorListener errorlistener)
    {
        super(0, s, (String) null, responselistener, errorlistener);
        task = loadnewstask;
    }

    /**
     * A new policy on every call: 2000 ms initial timeout, up to 10 retries, backoff multiplier
     * 1.0.
     */
    @Override
    public final RetryPolicy getRetryPolicy()
    {
        return new DefaultRetryPolicy(2000, 10, 1.0F);
    }

    final LoadNewsTask task;
}

/*
 * GET request for the map resource list with no body. It returns one retry policy for its whole
 * life: a 2000 ms first timeout and up to 10 retries. Each retry adds the current timeout times
 * 1.0, so timeouts run 2000, 4000, 8000 ms.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class ResManageRequest extends JsonObjectRequest {
    
    ResManageRequest(ResManageLoadTask resManageLoadTask, String url, Listener responseListener, ErrorListener errorListener)
    {
		// The null argument sends no JSON body.
		super(Request.Method.GET, url, (String) null, responseListener, errorListener);
		task = resManageLoadTask;
    }

    public final RetryPolicy getRetryPolicy()
    {
        return retryPolicy;
    }

    final ResManageLoadTask task;
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);
}

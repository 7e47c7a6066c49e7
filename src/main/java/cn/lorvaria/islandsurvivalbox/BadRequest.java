package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

class BadRequest extends JsonObjectRequest {
    BadRequest(NewsDetailActivity activity, String url, JSONObject jsonObject, Listener listener, ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
    }

    // One policy for the request's life, so the retries Volley counts on it run out.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class VideoListScrollRequest extends JsonObjectRequest {
    final VideoListScrollListener parent;

    VideoListScrollRequest(VideoListScrollListener parent, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        // The body is null.
        super(Method.GET, url, (String) null, responseListener, errorListener);
        this.parent = parent;
    }

    // One policy for the request's life, so the retries Volley counts on it run out.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1f);

    @Override
    public final RetryPolicy getRetryPolicy() {
        // Starts at a 2000 ms timeout, allows up to 10 retries, and uses backoff multiplier 1.
        return retryPolicy;
    }
}

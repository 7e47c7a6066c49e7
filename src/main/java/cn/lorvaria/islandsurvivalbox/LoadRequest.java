package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class LoadRequest extends JsonObjectRequest {
    final LoadTask parent;

    LoadRequest(LoadTask parent, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        // Method 0 is GET, and no request body is sent.
        super(0, url, null, responseListener, errorListener);
        this.parent = parent;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        // Starts at a 2000 ms timeout, allows up to 10 retries, and uses multiplier 1. The other
        // page requests use the same policy.
        return new DefaultRetryPolicy(2000, 10, 1f);
    }
}

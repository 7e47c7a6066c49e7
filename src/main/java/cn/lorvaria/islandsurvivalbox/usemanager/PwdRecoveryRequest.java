/*
 * A JSON GET request for password recovery (the body is null), built by ResetPasswordClickListener
 * and kept with it.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class PwdRecoveryRequest extends JsonObjectRequest {
    final ResetPasswordClickListener owner;

    PwdRecoveryRequest(ResetPasswordClickListener resetClick, String url, Listener successListener, ErrorListener errorListener) {
        super(url, null, successListener, errorListener);
        owner = resetClick;
    }

    // One policy for the request, so the retries run out and the error listener fires.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0f);

    /**
     * The same fixed policy as login: a 2000 ms first timeout, doubled by the 1.0 multiplier on
     * each of up to 10 retries.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

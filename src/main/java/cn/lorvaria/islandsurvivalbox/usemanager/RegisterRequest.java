/*
 * Volley JSON request with no body for registration; it keeps the click listener that created it
 * and supplies its own retry policy.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class RegisterRequest extends JsonObjectRequest {
    final RegisterClickListener registClick;

    RegisterRequest(RegisterClickListener registClick, String url, Listener responseListener, ErrorListener errorListener) {
        super(url, null, responseListener, errorListener);
        this.registClick = registClick;
    }

    // One policy for the request, so the retries run out and the error listener fires.
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0f);

    /**
     * Returns the same policy object on every call. It starts with a 2000 ms timeout and allows up
     * to 10 retries. With a multiplier of 1, each retry adds the current timeout to itself: 2000,
     * then 4000, then 8000 ms.
     */
    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}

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

    @Override
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1.0f);
    }
}

package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.Listener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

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

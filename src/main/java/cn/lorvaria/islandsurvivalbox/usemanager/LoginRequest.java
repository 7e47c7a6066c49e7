package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.Listener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class LoginRequest extends JsonObjectRequest {
    final LoginClickListener owner;

    LoginRequest(LoginClickListener loginClick, String url, Listener successListener, ErrorListener errorListener) {
        super(url, null, successListener, errorListener);
        owner = loginClick;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1.0f);
    }
}

package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.ResponseListener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonRequest;

import org.json.JSONObject;

class BadRequest extends JsonRequest {
    BadRequest(NewsDetailActivity activity, String url, JSONObject jsonObject, ResponseListener listener, ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
    }

    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1.0F);
    }
}

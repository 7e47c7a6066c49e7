package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.ResponseListener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonRequest;

final class RegisterRequest extends JsonRequest {
    final RegisterClickListener registClick;

    RegisterRequest(RegisterClickListener registClick, String string, ResponseListener responseListener, ErrorListener errorListener) {
        super(string, null, responseListener, errorListener);
        this.registClick = registClick;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1.0f);
    }
}

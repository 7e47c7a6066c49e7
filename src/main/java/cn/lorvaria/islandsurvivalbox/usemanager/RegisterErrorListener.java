package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

final class RegisterErrorListener implements ErrorListener {
    final RegisterClickListener registClick;

    RegisterErrorListener(RegisterClickListener object) {
        registClick = object;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}

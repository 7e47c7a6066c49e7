package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

final class NoopErrorListener implements ErrorListener {
    final ResetPasswordClickListener owner;

    NoopErrorListener(ResetPasswordClickListener resetClick) {
        owner = resetClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

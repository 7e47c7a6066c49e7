package cn.lorvaria.islandsurvivalbox.usemanager;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

final class LoginErrorListener implements ErrorListener {
    final LoginClickListener owner;

    LoginErrorListener(LoginClickListener loginClick) {
        owner = loginClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

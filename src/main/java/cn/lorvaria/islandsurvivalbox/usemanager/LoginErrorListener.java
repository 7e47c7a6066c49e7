package cn.lorvaria.islandsurvivalbox.usemanager;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class LoginErrorListener implements ErrorListener {
    final LoginClickListener owner;

    LoginErrorListener(LoginClickListener loginClick) {
        owner = loginClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

package cn.lorvaria.islandsurvivalbox.usemanager;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class NoopErrorListener implements ErrorListener {
    final ResetPasswordClickListener owner;

    NoopErrorListener(ResetPasswordClickListener resetClick) {
        owner = resetClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

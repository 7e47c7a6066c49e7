package cn.lorvaria.islandsurvivalbox.usemanager;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements ErrorListener {
    final RegisterClickListener registClick;

    RegisterErrorListener(RegisterClickListener object) {
        registClick = object;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}

package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class LoginErrorListener implements ErrorListener {
    final LoginClickListener owner;

    LoginErrorListener(LoginClickListener loginClick) {
        owner = loginClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // As when offline: the dialog is closed, so the next tap is sent, and the failure told.
        if (owner.activity.progressDialog != null) {
            owner.activity.progressDialog.dismiss();
            owner.activity.progressDialog = null;
        }
        Message msg = Message.obtain();
        msg.obj = new LoginFailToast(owner);
        owner.activity.handler.sendMessage(msg);
    }
}

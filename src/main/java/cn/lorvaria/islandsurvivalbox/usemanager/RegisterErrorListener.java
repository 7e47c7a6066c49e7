package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements ErrorListener {
    final RegisterClickListener registClick;

    RegisterErrorListener(RegisterClickListener registClick) {
        this.registClick = registClick;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // As when offline: the dialog is closed, so the next tap is sent, and the failure told.
        if (registClick.registPage.progressDialog != null) {
            registClick.registPage.progressDialog.dismiss();
            registClick.registPage.progressDialog = null;
        }
        Message msg = Message.obtain();
        msg.obj = new RegisterFailureTask(registClick);
        registClick.registPage.handler.sendMessage(msg);
    }
}

package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class PwdRecoveryErrorListener implements ErrorListener {
    final ResetPasswordClickListener owner;

    PwdRecoveryErrorListener(ResetPasswordClickListener resetClick) {
        owner = resetClick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // As when offline: the dialog is closed, so the next tap is sent, and the failure told.
        if (owner.pwdPage.progressDialog != null) {
            owner.pwdPage.progressDialog.dismiss();
            owner.pwdPage.progressDialog = null;
        }
        Message msg = Message.obtain();
        msg.obj = new PwdRecoveryFailToast(owner);
        owner.pwdPage.handler.sendMessage(msg);
    }
}

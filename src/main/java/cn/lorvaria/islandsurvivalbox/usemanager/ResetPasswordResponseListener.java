/*
 * Handles the lost-password reply. It parses the reply into a numeric code and a message, closes
 * the busy dialog, and posts both to the recovery page's handler in a result task.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class ResetPasswordResponseListener implements Listener {
    final ResetPasswordClickListener resetClick;

    ResetPasswordResponseListener(ResetPasswordClickListener resetClick) {
        this.resetClick = resetClick;
    }

    @Override
    public final void onResponse(Object result) {
        Object[] parsedResult = ApiJsonParser.parseFindPasswordResult((JSONObject) result);
        int uid = ((Integer) parsedResult[0]).intValue();
        String message = (String) parsedResult[1];
        // When the user cancelled the dialog while waiting, it is non-null but not showing, so the
        // reply is dropped.
        if (this.resetClick.pwdPage.progressDialog == null || this.resetClick.pwdPage.progressDialog.isShowing()) {
            if (this.resetClick.pwdPage.progressDialog != null) {
                this.resetClick.pwdPage.progressDialog.dismiss();
                this.resetClick.pwdPage.progressDialog = null;
            }
            Message msg = Message.obtain();
            msg.obj = new PwdRecoveryResultTask(this, message, uid);
            this.resetClick.pwdPage.handler.sendMessage(msg);
        }
    }
}

/*
 * Checks the recovery email on the password-recovery page. When it is present and well formed,
 * sends a lost-password request for it through the page's request queue. The page's progressDialog
 * marks a request in flight: taps while it shows are ignored, and the response path or the offline
 * branch here closes it and sets it to null. A tap while offline posts a failure toast to the
 * page's handler instead.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.app.ProgressDialog;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.DataTypeMap;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ResetPasswordClickListener implements View.OnClickListener {
    final UserReturnPwdPage pwdPage;

    ResetPasswordClickListener(UserReturnPwdPage page) {
        this.pwdPage = page;
    }

    @Override
    public final void onClick(View v) {
        if (this.pwdPage.accountInput.getText().toString().equals("")) {
            Toast.makeText(this.pwdPage, "注册邮箱不能为空！", Toast.LENGTH_LONG).show();
        } else if (!StringUtils.isEmail(this.pwdPage.accountInput.getText().toString())) {
            Toast.makeText(this.pwdPage, "注册邮箱输入不正确!", Toast.LENGTH_LONG).show();
        } else {
            // A showing dialog means a request is pending, so the tap returns. A cancelled but
            // still referenced dialog lets the tap through without showing again.
            if (this.pwdPage.progressDialog == null) {
                this.pwdPage.progressDialog = ProgressDialog.show(this.pwdPage, null, "正在发送,请稍等...", true, true);
            } else if (this.pwdPage.progressDialog.isShowing()) {
                return;
            }
            if (NetTool.isConnecting(this.pwdPage)) {
                String account = this.pwdPage.accountInput.getText().toString();
                try {
                    // An address may hold '+', which the query would read as a space.
                    account = URLEncoder.encode(account, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // NEW_BBS already ends with the key, the time and a trailing '&', so the
                // lost-password parameters and the encoded email are appended directly.
                String url = DataTypeMap.NetHeadURL.NEW_BBS + "mod=lostpasswd&lostpwsubmitzhushouapi=yes&email=" + account;
                PwdRecoveryRequest jsonRequest = new PwdRecoveryRequest(this, url, new ResetPasswordResponseListener(this), new PwdRecoveryErrorListener(this));
                this.pwdPage.requestQueue.add(jsonRequest);
            } else if (this.pwdPage.progressDialog == null || this.pwdPage.progressDialog.isShowing()) {
                if (this.pwdPage.progressDialog != null) {
                    this.pwdPage.progressDialog.dismiss();
                    this.pwdPage.progressDialog = null;
                }
                Message msg = Message.obtain();
                msg.obj = new PwdRecoveryFailToast(this);
                this.pwdPage.handler.sendMessage(msg);
            }
        }
    }
}

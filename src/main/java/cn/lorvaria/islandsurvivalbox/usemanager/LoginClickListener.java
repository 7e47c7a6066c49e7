/*
 * Handles the login button. It checks both fields, shows a progress dialog and, when online, adds
 * a LoginRequest whose URL carries the encoded user name, the password, a hashed key and its time.
 * The response and error listeners close the dialog and report back through the activity's
 * handler. When offline, it closes the dialog itself and posts a LoginFailToast.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.app.ProgressDialog;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.Md5Tool;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty field is rejected; a field of spaces passes on.
        if (activity.userNameInput.getText().toString().equals("")) {
            Toast.makeText(activity, "用户名不能为空！", Toast.LENGTH_LONG).show();
        } else if (activity.passwordInput.getText().toString().equals("")) {
            Toast.makeText(activity, "密码不能为空！", Toast.LENGTH_LONG).show();
        } else {
            // A dialog that is still showing means a request is in flight, so the tap is ignored
            // rather than queueing a second request.
            if (activity.progressDialog == null) {
                // The dialog is indeterminate and cancelable, so the back key can hide it while
                // the request keeps running.
                activity.progressDialog = ProgressDialog.show(activity, null, "正在登录,请稍等...", true, true);
            } else if (activity.progressDialog.isShowing()) {
                return;
            }
            if (NetTool.isConnecting(activity)) {
                String username = "";
                // If encoding fails, the user name stays empty; Java always supports UTF-8, so
                // that branch is not reached in practice.
                try {
                    username = URLEncoder.encode(activity.userNameInput.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The key is the MD5 of md5(keyvalue) followed by Md5Tool.time, and that same time
                // goes out as the time parameter.
                JsonObjectRequest loginRequest = new LoginRequest(this, ApiJsonParser.buildLoginUrl(new String[][]{new String[]{"passUserid", username}, new String[]{"passPwd", activity.passwordInput.getText().toString()}, new String[]{"gamedogkey", Md5Tool.md5(String.valueOf(Md5Tool.md5(Md5Tool.keyvalue)) + Md5Tool.time)}, new String[]{"time", new StringBuilder(String.valueOf(Md5Tool.time)).toString()}}), new LoginResponseListener(this), new LoginErrorListener(this));
                loginRequest.setShouldCache(true);
                activity.requestQueue.add(loginRequest);
            } else if (activity.progressDialog == null || activity.progressDialog.isShowing()) {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                Message msg = Message.obtain();
                msg.obj = new LoginFailToast(this);
                activity.handler.sendMessage(msg);
            }
        }
    }
}

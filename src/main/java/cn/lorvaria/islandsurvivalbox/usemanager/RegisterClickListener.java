/*
 * Checks the registration form and, if every check passes, sends a sign-up request through the
 * page's request queue. The checks run in order: email present, email shaped like an address,
 * password, nickname, then agreement ticked. The first failure shows a toast and stops. The page's
 * shared progressDialog works as a busy flag: while it shows, further taps return early, and the
 * response, error and offline paths each dismiss it and set it to null. The offline failure
 * reaches the user through a task object posted to the page's handler.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.app.ProgressDialog;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.Md5Tool;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RegisterClickListener implements View.OnClickListener {
    final UserRegistPage registPage;

    RegisterClickListener(UserRegistPage page) {
    	registPage = page;
    }

    @Override
    public final void onClick(View v) {
    	if (registPage.userNameInput.getText().toString().equals("")) {
            Toast.makeText(registPage, "注册邮箱不能为空！", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmail(registPage.userNameInput.getText().toString())) {
            if (registPage.passwordInput.getText().toString().equals("")) {
                Toast.makeText(registPage, "密码不能为空！", Toast.LENGTH_LONG).show();
            } else if (registPage.nickNameInput.getText().toString().equals("")) {
                Toast.makeText(registPage, "昵称不能为空！", Toast.LENGTH_LONG).show();
            } else if (registPage.agreeCheckBox.isChecked()) {
                // A dialog on screen means a request is in flight, so the tap is ignored. A dialog
                // the user cancelled is still non-null but not showing, so that tap goes on and
                // sends a new request without showing it again.
                if (registPage.progressDialog == null) {
                	registPage.progressDialog = ProgressDialog.show(registPage, null, "正在注册,请稍等...", true, true);
                } else if (registPage.progressDialog.isShowing()) {
                    return;
                }
                if (NetTool.isConnecting(registPage)) {
                    String rawNickName = registPage.nickNameInput.getText().toString();
                    String nick = "";
                    try {
                        // The nickname goes into the query string, so it is URL-encoded. If
                        // encoding threw, it would be sent as an empty string.
                        nick = URLEncoder.encode(rawNickName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Each pair is a query name and value for buildRegisterUrl. The email and
                    // password go as typed. The key is an MD5 of the MD5 of Md5Tool.keyvalue
                    // followed by Md5Tool.time, and the same time is sent beside it.
                    String[][] paramSets = new String[][]{
                            new String[]{"email", registPage.userNameInput.getText().toString()},
                            new String[]{"password", registPage.passwordInput.getText().toString()},
                            new String[]{"username", nick},
                            new String[]{"gamedogkey", Md5Tool.md5(new StringBuilder(String.valueOf(Md5Tool.md5(Md5Tool.keyvalue))).append(Md5Tool.time).toString())},
                            new String[]{"time", new StringBuilder(String.valueOf(Md5Tool.time)).toString()}
                    };
                    String url = ApiJsonParser.buildRegisterUrl(paramSets);
                    // The request and both callbacks keep this listener so they can reach the
                    // page's dialog, editor and handler.
                    RegisterRequest request = new RegisterRequest(this, url, new RegisterResponseListener(this), new RegisterErrorListener(this));
                    registPage.requestQueue.add(request);
                } else if (registPage.progressDialog == null || registPage.progressDialog.isShowing()) {
                    if (registPage.progressDialog != null) {
                    	registPage.progressDialog.dismiss();
                    	registPage.progressDialog = null;
                    }
                    Message msg = Message.obtain();
                    msg.obj = new RegisterFailureTask(this);
                    registPage.handler.sendMessage(msg);
                }
            } else {
                Toast.makeText(registPage, "请勾选同意并已阅读注册协议!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(registPage, "注册邮箱输入不正确!", Toast.LENGTH_LONG).show();
        }
    }
}

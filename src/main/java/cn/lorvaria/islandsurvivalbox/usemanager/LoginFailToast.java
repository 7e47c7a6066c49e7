/*
 * A UiTask posted as a message's obj by the login click and error paths; exec shows a long toast
 * saying to check the network because login failed.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class LoginFailToast implements UiTask {
    final LoginClickListener owner;

    LoginFailToast(LoginClickListener loginClick) {
        owner = loginClick;
    }

    @Override
    public void exec() {
        Toast.makeText(owner.activity, "请检查网络是否正常,登录失败", Toast.LENGTH_LONG).show();
    }
}

/*
 * A UiTask whose exec shows a long toast on its owner's pwdPage, saying to check the network
 * because password recovery failed.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class PwdRecoveryFailToast implements UiTask {
    final ResetPasswordClickListener owner;

    PwdRecoveryFailToast(ResetPasswordClickListener resetClick) {
        owner = resetClick;
    }

    @Override
    public void exec() {
        Toast.makeText(owner.pwdPage, "请检查网络是否正常,密码找回失败", Toast.LENGTH_LONG).show();
    }
}

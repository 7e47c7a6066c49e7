/*
 * exec shows a toast on the registration page saying registration failed and to check the network;
 * it is posted through the page's handler.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class RegisterFailureTask implements UiTask {
    final RegisterClickListener registClick;

    RegisterFailureTask(RegisterClickListener registClick) {
        this.registClick = registClick;
    }

    @Override
    public final void exec() {
        Toast.makeText(registClick.registPage, "请检查网络是否正常,注册失败", Toast.LENGTH_LONG).show();
    }
}

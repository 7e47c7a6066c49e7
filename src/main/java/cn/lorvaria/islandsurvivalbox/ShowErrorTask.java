package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowErrorTask implements UiTask {
    final NetworkErrorListener listener;

    ShowErrorTask(NetworkErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the loading view, shows the error view, and shows a toast asking the user to check the
     * network connection.
     */
    @Override
    public final void exec() {
        listener.owner.page.progressBar.setVisibility(View.GONE);
        listener.owner.page.headerLayout.setVisibility(View.VISIBLE);
        ToastUtils.show(listener.owner.page, "请检查网络是否连接正常");
    }

}

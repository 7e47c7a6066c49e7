package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Handles a failed first load or refresh of the video list. It hides the progress bar, shows the
 * empty layout and shows a network toast.
 */
final class LoadErrorRunnable implements UiTask {
    final VideoListLoadErrorListener parent;

    LoadErrorRunnable(VideoListLoadErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void exec() {
        parent.parent.page.progressBar.setVisibility(View.GONE);
        parent.parent.page.emptyLayout.setVisibility(View.VISIBLE);
        ToastUtils.show(parent.parent.page, "请检查网络是否连接正常");

    }

}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Handles a failed scroll-to-load-more request by hiding the progress bar, showing the empty
 * layout and showing a network toast.
 */
final class ScrollErrorRunnable implements UiTask {
    final VideoListScrollErrorListener parent;

    ScrollErrorRunnable(VideoListScrollErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void exec() {
        parent.parent.page.progressBar.setVisibility(View.GONE);
        parent.parent.page.emptyLayout.setVisibility(View.VISIBLE);
        ToastUtils.show(parent.parent.page, "请检查网络是否连接正常");
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Appends one page of results loaded by scrolling to the current list, or ends paging when that
 * page is empty.
 */
final class ScrollResultRunnable implements UiTask {
    final VideoListScrollResponseListener parent;
    private final Object[] data;

    ScrollResultRunnable(VideoListScrollResponseListener parent, Object[] data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final void exec() {
        // A null or empty page turns paging off and shows a "no more" toast, and the list stays as
        // it is.
        if (data[1] != null && ((List) data[1]).size() > 0) {
            parent.parent.page.newsList.addAll((List) data[1]);
            parent.parent.page.adapter.notifyDataSetChanged();
            parent.parent.page.listView.onBottomComplete();
        } else {
            parent.parent.page.listView.setHasMore(false);
            parent.parent.page.listView.onBottomComplete();
            ToastUtils.show(parent.parent.page, "没有更多了");
        }

        // The progress bar is hidden on both paths.
        parent.parent.page.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Applies one parsed forum list reply to the list view on the UI thread. result[0] is the has-more
 * flag, which is already copied to page.hasMore, and result[1] is the thread list. A refresh
 * empties dataList and builds a new adapter. A load-more appends rows to the existing adapter.
 * When the server reports no more pages, bottom loading is switched off.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.BbsAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class BbsPageLoadUpdater implements UiTask {
    final BbsPageLoadResponseListener listener;
    private final Object[] result;

    BbsPageLoadUpdater(BbsPageLoadResponseListener listener, Object[] result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void exec() {
        // The clear happens before any branch, so a refresh that brings back no rows leaves the
        // list empty.
        if (listener.task.refresh) {
            listener.task.page.dataList.clear();
        }
        if (listener.task.page.hasMore) {
            if (result[1] != null && ((List<BbsData>) result[1]).size() > 0) {
                // The page counter advances only when rows arrived, so the next load asks for the
                // following page.
                listener.task.page.page = listener.task.page.page + 1;

                // A refresh rebuilds the adapter over the emptied dataList and reinstalls the
                // bottom listener that drives load-more.
                if (listener.task.refresh) {
                    listener.task.page.listView.setDropDownStyle(true);
                    listener.task.page.listView.setOnBottomStyle(true);
                    listener.task.page.listView.setOnBottomListener(new BbsPageLoadMoreListener(this));
                    listener.task.page.dataList.addAll((List<BbsData>) result[1]);
                    listener.task.page.adapter = new BbsAdapter(listener.task.page, listener.task.page.dataList);
                    listener.task.page.listView.setAdapter(listener.task.page.adapter);
                    SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss");
                    // The drop-down footer shows the current time formatted as MM-dd HH:mm:ss
                    // after the update prefix.
                    listener.task.page.listView.onDropDownComplete("更新于" + df.format(new Date()));
                } else {
                    listener.task.page.dataList.addAll((List<BbsData>) result[1]);
                    // Load-more reuses the adapter set by an earlier refresh or final load and
                    // only notifies it of the appended rows.
                    listener.task.page.adapter.notifyDataSetChanged();
                    listener.task.page.listView.onBottomComplete();
                }
            } else {
                // The server reports more pages but sent no rows. This is treated as the end of
                // data: bottom loading is turned off and the loading layout is shown.
                listener.task.page.listView.setHasMore(false);
                listener.task.page.listView.onBottomComplete();
                listener.task.page.loadingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The server reports no further pages, so the last rows are appended, a fresh adapter
            // is set and bottom loading is disabled.
            listener.task.page.dataList.addAll((List<BbsData>) result[1]);
            listener.task.page.adapter = new BbsAdapter(listener.task.page, listener.task.page.dataList);
            listener.task.page.listView.setAdapter(listener.task.page.adapter);
            listener.task.page.listView.setHasMore(false);
            listener.task.page.listView.onBottomComplete();
        }
        listener.task.page.progressBar.setVisibility(View.GONE);
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.NewsRaidersAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Applies a parsed list response to the video list page. Depending on the refresh flag and the
 * paging flag, it either replaces the list, appends a page to it, or loads a final list that
 * cannot page.
 */
final class LoadResultRunnable implements UiTask {
    final VideoListLoadResponseListener parent;
    private final Object[] data;

    LoadResultRunnable(VideoListLoadResponseListener parent, Object[] data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final void exec() {
        // Hidden first; each path below that finds no items shows it again.
        parent.parent.page.emptyLayout.setVisibility(View.GONE);
        // isRefreshing comes from result[0]. When true the list can page further. When false a
        // first load or refresh is taken as the whole list; a footer page is still appended.
        if (parent.parent.page.isRefreshing || !parent.parent.refresh) {
            // A null or empty page stops paging, ends a pull-down and shows the empty layout, and
            // the current list stays as it is.
            if (data[1] != null && ((List) data[1]).size() > 0) {
                // A refresh replaces the list and builds a new adapter. This resets the view to
                // the fresh items instead of adding to the old ones.
                if (parent.parent.refresh) {
                    parent.parent.page.newsList = (List) data[1];
                    parent.parent.page.adapter = new NewsRaidersAdapter(parent.parent.page, parent.parent.page.newsList, parent.parent.page.listView);
                    parent.parent.page.listView.setAdapter(parent.parent.page.adapter);
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
                    // Closes the pull-down header with an update label followed by the current
                    // time, formatted as month-day and hours:minutes:seconds.
                    parent.parent.page.listView.onDropDownComplete("更新于" + format.format(new Date()));
                } else {
                    // Load-more appends to the existing list and adapter, so both must already
                    // exist from an earlier refresh.
                    parent.parent.page.newsList.addAll((List) data[1]);
                    parent.parent.page.adapter.notifyDataSetChanged();
                    parent.parent.page.listView.onBottomComplete();
                }

            } else {
                parent.parent.page.listView.setHasMore(false);
                parent.parent.page.listView.onBottomComplete();
                // Only a refresh has a pull-down to close.
                if (parent.parent.refresh)
                    parent.parent.page.listView.onDropDownComplete(null);
                parent.parent.page.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached on a refresh when the response says there is nothing more to page. The whole
            // list is replaced, then bottom paging and the pull-down are turned off.
            parent.parent.page.newsList = (List) data[1];
            parent.parent.page.adapter = new NewsRaidersAdapter(parent.parent.page, parent.parent.page.newsList, parent.parent.page.listView);
            parent.parent.page.listView.setAdapter(parent.parent.page.adapter);

            parent.parent.page.listView.setHasMore(false);
            parent.parent.page.listView.onBottomComplete();
            parent.parent.page.listView.setDropDownStyle(false);

            // An empty final list still gets its adapter set, and the empty layout is shown over
            // it.
            if (parent.parent.page.newsList.size() == 0)
                parent.parent.page.emptyLayout.setVisibility(View.VISIBLE);
        }

        // The progress bar is hidden on every path.
        parent.parent.page.progressBar.setVisibility(View.GONE);
    }
}

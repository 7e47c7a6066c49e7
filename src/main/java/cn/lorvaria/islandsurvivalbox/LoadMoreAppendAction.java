/*
 * UI task that appends one more page of search results to newsList and refreshes the existing
 * adapter, without building a new one.
 */
package cn.lorvaria.islandsurvivalbox;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class LoadMoreAppendAction implements UiTask {
    final LoadMoreWebCallback outer;
    private final Object data;

    LoadMoreAppendAction(LoadMoreWebCallback callback, Object data) {
        outer = callback;
        this.data = data;
    }

    @Override
    public final void exec() {
        // data is the callback's result array, and slot 0 holds the list of news.
        outer.page.newsList.addAll((List) ((Object[]) data)[0]);
        // firstLoad false stops further scroll loads, so the loading footer is taken off the list.
        if (!outer.page.firstLoad) {
            outer.page.resultList.removeFooterView(outer.page.loadingView);
        }
        outer.page.adapter.notifyDataSetChanged();
    }
}

/*
 * UI task that appends the raiders list parsed from a JSON response to the SWMap page's items and
 * rebuilds the grid adapter over them. It then shows either the filled grid or the empty-state
 * header, depending on whether the adapter has any rows.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.adapter.NewsCoverAdapter;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ListLoadAction implements UiTask {
    final SWMapResponseListener listener;
    private final JSONObject json;

    ListLoadAction(SWMapResponseListener listener, JSONObject json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public final void exec() {
        // addAll keeps rows loaded earlier, so a new search must clear items before this task
        // runs.
        listener.page.items.addAll(ApiJsonParser.parseRaidersList(json));
        // A fresh adapter is built over the whole items list each time, rather than the old one
        // being notified.
        listener.page.adapter = new NewsCoverAdapter(listener.page, listener.page.items);
        if (listener.page.hasMore) {
            listener.page.gridContainer.setVisibility(View.VISIBLE);
        }
        // Empty means no row from any page, e.g. a first page that parsed to zero entries.
        if (!listener.page.adapter.isEmpty()) {
            listener.page.gridView.setAdapter(listener.page.adapter);
            listener.page.gridView.setVisibility(View.VISIBLE);
            listener.page.footerView.setVisibility(View.GONE);
            listener.page.headerLayout.setVisibility(View.GONE);
        } else {
            listener.page.headerLayout.setVisibility(View.VISIBLE);
            listener.page.footerView.setVisibility(View.GONE);
        }
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.adapter.NewsCoverAdapter;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Shows one parsed page in the grid. The adapter is rebuilt over the whole accumulated items list
 * each time, not notified.
 */
final class ListLoadAction implements UiTask {
    final BbsPageResponseListener outer;
    private final JSONObject json;

    ListLoadAction(BbsPageResponseListener listener, JSONObject json) {
        outer = listener;
        this.json = json;
    }

    @Override
    public final void exec() {
        outer.page.items.addAll(ApiJsonParser.parseRaidersList(json));
        outer.page.adapter = new NewsCoverAdapter(outer.page, outer.page.items);
        if (outer.page.isLoading) {
            outer.page.gridContainer.setVisibility(View.VISIBLE);
        }
        // An empty adapter leaves the grid unset and shows the header layout instead. The footer
        // is hidden in both cases.
        if (!outer.page.adapter.isEmpty()) {
            outer.page.gridView.setAdapter(outer.page.adapter);
            outer.page.gridView.setVisibility(View.VISIBLE);
            outer.page.footerView.setVisibility(View.GONE);
            outer.page.headerLayout.setVisibility(View.GONE);
        } else {
            outer.page.headerLayout.setVisibility(View.VISIBLE);
            outer.page.footerView.setVisibility(View.GONE);
        }
    }
}

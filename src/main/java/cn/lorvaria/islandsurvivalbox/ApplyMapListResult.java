/*
 * Applies one page of map-list results: exec appends the parsed raiders entries to the page's
 * items, hides the grid container when no more pages remain, then refreshes the adapter.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

final class ApplyMapListResult implements UiTask
{
    final MapListResponseListener response;
    private final JSONObject json;

    ApplyMapListResult(MapListResponseListener mapListResponseListener, JSONObject jsonObject)
    {
        response = mapListResponseListener;
        json = jsonObject;
    }

    @Override
    public final void exec()
    {
        // hasMore was already set from the "next" flag by MapListResponseListener before this task
        // was posted.
        response.listener.page.items.addAll(ApiJsonParser.parseRaidersList(json));
        // With no more pages the grid container is hidden before the adapter
        // refreshes.
        if(!response.listener.page.hasMore)
        {
            response.listener.page.gridContainer.setVisibility(View.GONE);
        }
        response.listener.page.adapter.notifyDataSetChanged();
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.util.List;

import org.json.JSONObject;

final class ApplyMapListResult implements UiTask
{
    final MapListResponseListener response;
    private final JSONObject json;

    ApplyMapListResult(MapListResponseListener maplistresponselistener, JSONObject jsonobject)
    {
        response = maplistresponselistener;
        json = jsonobject;
    }

    @Override
    public final void exec()
    {
        List  list = response.listener.page.items;
        // Parsed items are appended, so earlier pages stay in the list.
        List  list1 = ApiJsonParser.parseRaidersList(json);
        list.addAll(list1);
        // With no more pages the grid container is hidden before the adapter
        // refreshes.
        if(!response.listener.page.hasMore)
        {
            response.listener.page.gridContainer.setVisibility(View.GONE);
        }
        response.listener.page.adapter.notifyDataSetChanged();
    }
}

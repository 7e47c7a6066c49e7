/*
 * UI task that appends one further page to NewsListFragment's items, hides the load-more view when
 * hasMore is false, and redraws.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

import android.view.View;

final class ListPagingUpdateCallback implements UiTask
{
    private final JSONObject json;
    final ListPagingResponseListener owner;

    ListPagingUpdateCallback(ListPagingResponseListener listPagingResponseListener, JSONObject jsonObject)
    {
        this.owner = listPagingResponseListener;
        this.json = jsonObject;
    }

    @Override
    public final void exec()
    {
        // items is the list the adapter wraps, so appending here is enough for the new rows to
        // show.
        this.owner.owner.fragment.items.addAll(ApiJsonParser.parseRaidersList(this.json));
        // The load-more view is hidden once no pages remain.
        if (!this.owner.owner.fragment.hasMore) {
            this.owner.owner.fragment.loadMoreView.setVisibility(View.GONE);
        }
        // Uses the adapter that NewsLoadCallback built from the first page.
        this.owner.owner.fragment.adapter.notifyDataSetChanged();
    }
}

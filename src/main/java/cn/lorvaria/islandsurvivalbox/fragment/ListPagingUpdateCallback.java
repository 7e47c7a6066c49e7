package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

import java.util.List;
import android.view.View;

/**
 * Appends a further page to items and refreshes the adapter that NewsLoadCallback created.
 */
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
        List<NewsRaiders> tmp = ApiJsonParser.parseRaidersList(this.json);
        this.owner.owner.fragment.items.addAll(tmp);
        // The load-more view is hidden once no pages remain.
        if (!this.owner.owner.fragment.hasMore) {
            this.owner.owner.fragment.loadMoreView.setVisibility(View.GONE);
        }
        this.owner.owner.fragment.adapter.notifyDataSetChanged();
    }
}

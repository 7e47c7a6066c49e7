/*
 * UI task for NewsListFragment's first page, queued after NewsResponseListener stored hasMore. It
 * appends the parsed items, builds the adapter later pages notify, shows loadMoreView when more
 * pages exist, then either shows the list or emptyView.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.adapter.FeaturedNewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

import android.view.View;

final class NewsLoadCallback implements UiTask {
    private final JSONObject json;
    final NewsResponseListener owner;

    NewsLoadCallback(NewsResponseListener newsResponseListener, JSONObject jsonObject) {
        this.owner = newsResponseListener;
        this.json = jsonObject;
    }

    @Override
    public final void exec() {
        this.owner.fragment.items.addAll(ApiJsonParser.parseRaidersList(this.json));
        // The adapter wraps the fragment's items list, which ListPagingUpdateCallback later
        // appends to.
        this.owner.fragment.adapter = new FeaturedNewsAdapter(this.owner.fragment.getActivity(), this.owner.fragment.items, this.owner.fragment.listView);
        // The load-more view is shown only when more pages are reported.
        if (this.owner.fragment.hasMore) {
            this.owner.fragment.loadMoreView.setVisibility(View.VISIBLE);
        }
        // With no items, the adapter is never attached; emptyView replaces the loading view
        // instead.
        if (!this.owner.fragment.adapter.isEmpty()) {
            this.owner.fragment.listView.setAdapter(this.owner.fragment.adapter);
            this.owner.fragment.listView.setVisibility(View.VISIBLE);
            this.owner.fragment.loadingView.setVisibility(View.GONE);
            this.owner.fragment.emptyView.setVisibility(View.GONE);
            return;
        }
        this.owner.fragment.emptyView.setVisibility(View.VISIBLE);
        this.owner.fragment.loadingView.setVisibility(View.GONE);
    }
}

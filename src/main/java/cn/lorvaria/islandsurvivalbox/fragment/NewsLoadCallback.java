package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.adapter.FeaturedNewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

import java.util.List;

/**
 * First-page UI task. It appends the parsed items and builds a new adapter over items.
 */
final class NewsLoadCallback implements UiTask {
    private final JSONObject json;
    final NewsResponseListener owner;

    NewsLoadCallback(NewsResponseListener newsresponselistener, JSONObject jsonobject) {
        this.owner = newsresponselistener;
        this.json = jsonobject;
    }

    @Override
    public final void exec() {
        List<NewsRaiders> tmp = ApiJsonParser.parseRaidersList(this.json);
        this.owner.fragment.items.addAll(tmp);
        this.owner.fragment.adapter = new FeaturedNewsAdapter(this.owner.fragment.getActivity(), this.owner.fragment.items, this.owner.fragment.listView);
        // 0 is View.VISIBLE. The load-more view is shown only when more pages are reported.
        if (this.owner.fragment.hasMore) {
            this.owner.fragment.loadMoreView.setVisibility(0);
        }
        // The adapter is attached only when it has rows. Otherwise emptyView is shown, and the
        // return keeps the two branches apart.
        if (!this.owner.fragment.adapter.isEmpty()) {
            this.owner.fragment.listView.setAdapter(this.owner.fragment.adapter);
            this.owner.fragment.listView.setVisibility(0);
            this.owner.fragment.loadingView.setVisibility(8);
            this.owner.fragment.emptyView.setVisibility(8);
            return;
        }
        this.owner.fragment.emptyView.setVisibility(0);
        this.owner.fragment.loadingView.setVisibility(8);
    }
}

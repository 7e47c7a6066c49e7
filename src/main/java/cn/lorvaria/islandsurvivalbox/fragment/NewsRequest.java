package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class NewsRequest extends JsonObjectRequest {
    final NewsListFragment fragment;

    NewsRequest(NewsListFragment newslistfragment, String url, Response.Listener newsresponselistener, Response.ErrorListener newserrorlistener) {
        // No method argument and a null body.
        super(url, null, newsresponselistener, newserrorlistener);

        this.fragment = newslistfragment;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        // 2000 ms initial timeout, up to 10 retries, multiplier 1.0.
        return new DefaultRetryPolicy(2000, 10, 1.0F);
    }
}

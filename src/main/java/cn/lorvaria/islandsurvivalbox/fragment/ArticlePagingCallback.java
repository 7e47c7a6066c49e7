/*
 * UI task queued by ArticlePagingResponseListener for each further article page. It reaches the
 * list, footer and adapter through three owner hops: response listener, scroll listener, then the
 * object holding newsList. hasMore is already set for this page when it runs.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;
import android.view.View;

/**
 * Appends a further page to newsList and hides the footer once no more pages are
 * reported.
 */
final class ArticlePagingCallback
    implements UiTask
{

    ArticlePagingCallback(ArticlePagingResponseListener articlePagingResponseListener, JSONObject jsonObject)
    {
        owner = articlePagingResponseListener;
        json = jsonObject;
    }

    @Override
    public void exec()
    {
        owner.owner.owner.newsList.addAll(ApiJsonParser.parseRaidersList(json));
        if(!owner.owner.owner.hasMore)
            owner.owner.owner.footerLayout.setVisibility(View.GONE);
        // Notified after the append and the footer change, so the redraw includes the new rows.
        owner.owner.owner.adapter.notifyDataSetChanged();
    }

    private final JSONObject json;
    final ArticlePagingResponseListener owner;
}

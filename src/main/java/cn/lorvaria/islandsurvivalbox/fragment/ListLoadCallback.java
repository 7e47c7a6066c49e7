/*
 * UI task for ArticleListFragment's first article page, queued after ListLoadResponseListener has
 * stored hasMore. It appends the parsed items, builds a FeaturedNewsAdapter over the shared
 * newsList, shows the footer when more pages exist, then either attaches and shows the list or
 * shows headerLayout.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.adapter.FeaturedNewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import org.json.JSONObject;

import java.util.List;
import android.view.View;

final class ListLoadCallback implements UiTask
{
    ListLoadCallback(ListLoadResponseListener listLoadResponseListener, JSONObject jsonObject)
    {
        owner = listLoadResponseListener;
        json = jsonObject;
    }

    @Override
    public void exec()
    {
        List<NewsRaiders> itemsList = ApiJsonParser.parseRaidersList(json);
        owner.owner.newsList.addAll(itemsList);
        // A new adapter wraps newsList itself, so pages later appended by ArticlePagingCallback
        // appear once it is notified.
        owner.owner.adapter = new FeaturedNewsAdapter(owner.owner.getActivity(), owner.owner.newsList, owner.owner.listView);
        // The footer is shown only when more pages exist.
        if(owner.owner.hasMore)
            owner.owner.footerLayout.setVisibility(View.VISIBLE);
        // Judged on the whole list: a first page with no items never attaches the adapter, and
        // headerLayout replaces the loading view.
        if(!owner.owner.adapter.isEmpty())
        {
            owner.owner.listView.setAdapter(owner.owner.adapter);
            owner.owner.listView.setVisibility(View.VISIBLE);
            owner.owner.loadingView.setVisibility(View.GONE);
            owner.owner.headerLayout.setVisibility(View.GONE);
        } else
        {
            owner.owner.headerLayout.setVisibility(View.VISIBLE);
            owner.owner.loadingView.setVisibility(View.GONE);
        }
    }

    private final JSONObject json;
    final ListLoadResponseListener owner;
}

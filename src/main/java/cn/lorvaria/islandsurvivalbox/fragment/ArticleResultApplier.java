/*
 * Applies a parsed article page, held in args[1], to the list fragment. It reads the fragment's
 * loading flag and the forceRefresh flag of the load task behind its response listener. A
 * non-empty page bumps currentPage, then either rebuilds the adapter around the new list or
 * appends to the old list and notifies the adapter. The forced-refresh rebuild installs an
 * ArticleBottomLoadListener that holds this applier, so a footer click starts the next
 * ArticleLoadTask for the same fragment.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ArticleResultApplier implements UiTask {
    
    ArticleResultApplier(ArticleResponseListener listener, Object results[])
    {
        host = listener;
        args = results;
    }

    /**
     * While loading, or for a page that the footer asked for, a non-empty page advances currentPage
     * and then replaces or appends; an empty or null page ends paging. A first load that has no
     * more pages replaces the list and no further pages are offered.
     */
    public final void exec()
    {
        // args[1] holds the parsed item list
        if(host.task.fragment.loading || !host.task.forceRefresh)
        {
            if(args[1] != null && ((List)args[1]).size() > 0)
            {
                // The page is counted before the list changes. For example, currentPage 1 with a
                // 20-item page becomes 2, whether the page replaces the list or is appended.
                host.task.fragment.currentPage++;
                if(host.task.forceRefresh)
                {
                    host.task.fragment.newsListView.setDropDownStyle(false);
                    host.task.fragment.newsListView.setOnBottomStyle(true);
                    // A new listener built on this applier replaces the footer's previous one.
                    host.task.fragment.newsListView.setOnBottomListener(new ArticleBottomLoadListener(this));
                    host.task.fragment.newsList = (List)args[1];
                    host.task.fragment.newsAdapter = new NewsAdapter(host.task.fragment.getActivity(), host.task.fragment.newsList, host.task.fragment.newsListView, 1);
                    host.task.fragment.newsListView.setAdapter(host.task.fragment.newsAdapter);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
                    // Ends the pull-down state with a fixed text followed by this call's time in
                    // the MM-dd HH:mm:ss pattern.
                    host.task.fragment.newsListView.onDropDownComplete((new StringBuilder("\u66F4\u65B0\u4E8E")).append(simpleDateFormat.format(new Date())).toString());
                } else
                {
                    // Appends to fragment.newsList, the list the adapter was built from, then
                    // notifies the adapter instead of rebuilding it.
                    host.task.fragment.newsList.addAll((List)args[1]);
                    host.task.fragment.newsAdapter.notifyDataSetChanged();
                    host.task.fragment.newsListView.onBottomComplete();
                }
            } else
            {
                // A null or empty page turns paging off, and currentPage stays as it was.
                host.task.fragment.newsListView.setHasMore(false);
                host.task.fragment.newsListView.onBottomComplete();
            }
        } else
        {
            // In this branch the list is replaced even when args[1] is null or empty, paging is
            // switched off and currentPage is not touched.
            host.task.fragment.newsList = (List)args[1];
            host.task.fragment.newsAdapter = new NewsAdapter(host.task.fragment.getActivity(), host.task.fragment.newsList, host.task.fragment.newsListView, 1);
            host.task.fragment.newsListView.setAdapter(host.task.fragment.newsAdapter);
            host.task.fragment.newsListView.setHasMore(false);
            host.task.fragment.newsListView.onBottomComplete();
        }
    }

    final ArticleResponseListener host;
    private final Object args[];
}

/*
 * UI task that shows the first page of search results. It hides the progress bar and the empty
 * text. Then it either appends the rows to newsList and binds a new NewsAdapter, or shows the
 * empty text when no rows came back.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class SearchListLoadAction implements UiTask {
    final SearchWebCallback outer;
    private final List newsData;

    SearchListLoadAction(SearchWebCallback callback, List list) {
        outer = callback;
        newsData = list;
    }

    @Override
    public final void exec() {
        outer.page.progressBar.setVisibility(View.GONE);
        outer.page.emptyText.setVisibility(View.GONE);
        // A null list is handled the same way as an empty one.
        if ((newsData != null) && (newsData.size() != 0)) {
            outer.page.newsList.addAll(newsData);
            // firstLoad true means more pages may follow, so a loading footer goes under the list;
            // LoadMoreAppendAction removes it once firstLoad turns false.
            if (outer.page.firstLoad) {
                // The footer is added before setAdapter, which older Android versions require for
                // footers.
                outer.page.resultList.addFooterView(outer.page.loadingView);
            }
            outer.page.adapter = new NewsAdapter(outer.page, outer.page.newsList, outer.page.resultList, 1);
            outer.page.resultList.setAdapter(outer.page.adapter);
            outer.page.resultList.setVisibility(View.VISIBLE);
            outer.page.progressBar.setVisibility(View.GONE);
            // If the network-error hint was set up, its animation is stopped and hintView is
            // removed, so it no longer covers the results.
            if (outer.page.hintCloseButton != null) {
                outer.page.hintCloseButton.clearAnimation();
                outer.page.resultLayout.removeView(outer.page.hintView);
            }
        } else {
            // With the list hidden, the empty text is the only content shown.
            outer.page.resultList.setVisibility(View.GONE);
            outer.page.emptyText.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * UI task for ArticleListFragment that hides loadingView and shows headerLayout, the same views
 * ListLoadCallback uses for an empty first page.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.UiTask;
import android.view.View;

final class ListShowEmptyCallback implements UiTask
{

    ListShowEmptyCallback(ArticleListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void exec()
    {
        owner.loadingView.setVisibility(View.GONE);
        owner.headerLayout.setVisibility(View.VISIBLE);
    }

    final ArticleListFragment owner;
}

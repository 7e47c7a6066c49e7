package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Same end state as the empty branch of ListLoadCallback: loading view gone, headerLayout visible.
 */
final class ListShowEmptyCallback implements UiTask
{

    ListShowEmptyCallback(ArticleListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void exec()
    {
        owner.loadingView.setVisibility(8);
        owner.headerLayout.setVisibility(0);
    }

    final ArticleListFragment owner;
}

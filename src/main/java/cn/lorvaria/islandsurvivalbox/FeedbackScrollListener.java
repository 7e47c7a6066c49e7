package cn.lorvaria.islandsurvivalbox;

import android.widget.AbsListView;

final class FeedbackScrollListener implements AbsListView.OnScrollListener
{
    final FeedBackActivity activity;
    private int scrollState;

    FeedbackScrollListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        int l = scrollState;
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        scrollState = i;
    }
}

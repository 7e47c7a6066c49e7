/*
 * Scroll listener for the feedback list that ignores scroll positions and records only the latest
 * scroll state.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.AbsListView;

final class FeedbackScrollListener implements AbsListView.OnScrollListener
{
    final FeedBackActivity activity;
    /**
     * Holds one of AbsListView's SCROLL_STATE_* values. It starts at 0, which equals
     * SCROLL_STATE_IDLE.
     */
    private int scrollState;

    FeedbackScrollListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.scrollState = scrollState;
    }
}

package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.UiTask;
import android.view.View;

/**
 * UI task posted by showEmptyView: it hides the loading view and shows emptyView.
 */
final class NewsEmptyCallback implements UiTask {
    final NewsListFragment fragment;

    NewsEmptyCallback(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public final void exec() {
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }
}

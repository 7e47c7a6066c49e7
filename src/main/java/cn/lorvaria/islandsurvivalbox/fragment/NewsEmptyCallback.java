package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * UI task posted by showEmptyView: 8 hides the loading view, 0 shows emptyView.
 */
final class NewsEmptyCallback implements UiTask {
    final NewsListFragment fragment;

    NewsEmptyCallback(NewsListFragment newslistfragment) {
        this.fragment = newslistfragment;
    }

    @Override
    public final void exec() {
        this.fragment.loadingView.setVisibility(8);
        this.fragment.emptyView.setVisibility(0);
    }
}

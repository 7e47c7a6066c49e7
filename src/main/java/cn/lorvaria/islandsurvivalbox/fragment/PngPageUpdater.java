/*
 * UI task applying one page of ResManageFragmentPng results; args[1] holds the items. A non-empty
 * page either replaces newsList, rebuilds the adapter and installs the load-more listener, or is
 * appended and notified. hasNextPage decides whether pageNo advances or paging stops.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.ResManagerPngAdapter;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class PngPageUpdater implements UiTask
{
    final ResManageFragmentPng fragment;
    private final Object[] args;
    private final boolean replace;
    private final boolean keywordSearch;
    private final String keyword;

    PngPageUpdater(ResManageFragmentPng fragment, Object[] args, boolean replace, boolean keywordSearch, String keyword)
    {
        this.fragment = fragment;
        this.args = args;
        this.replace = replace;
        this.keywordSearch = keywordSearch;
        this.keyword = keyword;
    }

    @Override
    public void exec()
    {
        // A null or empty list ends paging and the loading states and shows a toast. The current
        // items stay as they are.
        if (args[1] != null && ((List)args[1]).size() > 0) {

            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.setOnBottomStyle(true);
            // pageNo advances only when a next page is reported, so the next load-more asks for
            // the following page: from pageNo 1, the next request uses 2.
            if (fragment.hasNextPage)
                fragment.pageNo += 1;
            else
                fragment.listView.setHasMore(false);
            if (replace) {
                // Cleared first, so the adapter built over newsList holds only this answer.
                fragment.newsList.clear();
                fragment.newsList.addAll((List) args[1]);
                // A replacing page under 10 items with a header present turns off pull-down
                // refresh.
                if ((((List) args[1]).size() < 10) && (fragment.listView.getHeaderViewsCount() != 0)) {
                    fragment.listView.setDropDownStyle(false);//设置是否可以下拉刷新
                }

                // Built with this load's flag and keyword, so later pages repeat the same query.
                fragment.listView.setOnBottomListener(new PngLoadMoreListener(this,
                        keywordSearch, keyword));

                // Skipped when the fragment is detached, as getActivity is then null.
                if (fragment.getActivity() != null) {
                    fragment.adapter = new ResManagerPngAdapter(fragment.getActivity(), fragment.newsList);
                    fragment.listView.setAdapter(fragment.adapter);
                    // Stamps month, day and time of this refresh into the pull-down completion
                    // text.
                    SimpleDateFormat format = new SimpleDateFormat(
                            "MM-dd HH:mm:ss");
                    fragment.listView.onDropDownComplete("更新于" + format.format(new java.util.Date()));
                    if (!fragment.hasNextPage) {
                        fragment.listView.setHasMore(false);
                        fragment.listView.onBottomComplete();
                    }
                }
            } else {
                fragment.newsList.addAll((List) args[1]);
                // Relies on the adapter built by an earlier replacing load.
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onBottomComplete();
            }
        } else {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.onDropDownComplete(null);
            // Also stops paging when a replacing load is empty, though newsList is not cleared.
            fragment.listView.setHasMore(false);
            fragment.listView.onBottomComplete();
            ToastUtils.show(fragment.getActivity(), "没有攻略");
        }
    }
}

/*
 * Starts loading the next page of the video list when a scroll state change finds the last item
 * visible. The response is appended by the scroll response listener, and a failure is handled by
 * the scroll error listener, which moves the page index back.
 */
package cn.lorvaria.islandsurvivalbox;

import android.util.Log;
import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

final class VideoListScrollListener implements AbsListView.OnScrollListener {
    final VideoListPage page;

    VideoListScrollListener(VideoListPage page) {
        this.page = page;
    }

    // Loads the next page once the last item becomes visible
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The request is sent only when all three hold: the last item is visible, the page still
        // has more, and no earlier scroll request is pending.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && page.hasMore && page.isRefreshing) {
            VideoListPage.showLoadingFooter(page);

            // Moved forward before the URL is built from the page. VideoListScrollErrorListener
            // steps it back if the request fails.
            page.pageIndex++;
            // Held false until this page's answer, so further scroll states send no second request.
            page.isRefreshing = false;
            String url = VideoListPage.buildUrl(page, page.typeId);
            Log.i("uyyu", url);
            JsonObjectRequest request = new VideoListScrollRequest(this, url, new VideoListScrollResponseListener(this), new VideoListScrollErrorListener(this));
            request.setShouldCache(true);
            page.requestQueue.add(request);
        }
    }

    /**
     * Left empty; loading is checked only when the scroll state changes.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Queues the GET request for the detail page's thread list on the page's Volley queue. Its result
 * comes back through DetailPageResponseListener, which reaches the page through this task.
 */
final class DetailLoadTask extends AsyncTask<Object, Object, Object> {
    final BbsDetailPage page;
    /**
     * Kept on the task so that listeners holding this task can tell a refresh from a load-more.
     */
    boolean refresh;

    public DetailLoadTask(BbsDetailPage page, boolean refresh) {
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String url = BbsDetailPage.getDetailUrl(page);
        // Uses DetailLoadRequest and NetworkErrorListener, not DetailEmojiListRequest and
        // DetailErrorListener.
        JsonObjectRequest request = new DetailLoadRequest(this, url, new DetailPageResponseListener(this), new NetworkErrorListener(this));
        // Caching is allowed, so Volley may answer a repeated URL from its cache.
        request.setShouldCache(true);
        page.requestQueue.add(request);
        return page.bbsList;
    }
}

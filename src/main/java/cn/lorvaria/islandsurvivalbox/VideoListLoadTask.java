/*
 * Builds the list URL for the page's type and queues a GET request on the page's Volley queue,
 * with listeners created for this task.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Queues the list request. Results come back through VideoListLoadResponseListener or VideoListLoadErrorListener.
 */
final class VideoListLoadTask extends AsyncTask<Object, Object, Object> {
    final VideoListPage page;
    /**
     * When true, as set by VideoListRefreshListener, the result replaces the list; when false, it
     * is appended.
     */
    boolean refresh = false;

    public VideoListLoadTask(VideoListPage page, boolean refresh) {
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String url = VideoListPage.buildUrl(page, page.typeId);
        JsonObjectRequest request = new VideoListLoadRequest(this, url, new VideoListLoadResponseListener(this), new VideoListLoadErrorListener(this));
        // Caching is allowed, so Volley may answer a repeated URL from its cache.
        request.setShouldCache(true);
        page.requestQueue.add(request);
        return page.newsList;
    }
}

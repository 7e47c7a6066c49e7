/*
 * Builds the forum list URL from the page and queues a cached GET request on the page's request
 * queue. The results arrive through the response and error listeners.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

final class BbsPageLoadTask extends AsyncTask {
    final BbsPage page;
    boolean refresh;

    public BbsPageLoadTask(BbsPage page, boolean refresh) {
        super();
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String url = BbsPage.getListUrl(page);
        BbsPageRequest listRequest = new BbsPageRequest(this, url, new BbsPageLoadResponseListener(this), new BbsPageLoadErrorListener(this));
        listRequest.setShouldCache(true);
        page.requestQueue.add(listRequest);
        // The returned list is the page's shared dataList, unchanged here. Rows are added later by
        // the updater that the response listener posts.
        return page.dataList;
    }
}

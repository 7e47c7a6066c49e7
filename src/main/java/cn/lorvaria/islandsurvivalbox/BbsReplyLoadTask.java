/*
 * Queues an uncached GET for one page of replies to post page.pid at page number page.page. The
 * request's listeners deliver the result or the error.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

final class BbsReplyLoadTask extends AsyncTask {
    final BbsReplyPage page;
    boolean refresh;

    public BbsReplyLoadTask(BbsReplyPage page, boolean refresh) {
        super();
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // For example, with pid 42 and page 2 the query ends in &pid=42&page=2.
        String url = "http://bbs.lewan.example/api/zhushouapi.php?action=postcomment" + "&pid=" + page.pid + "&page="
                + page.page;
        BbsReplyLoadRequest listRequest = new BbsReplyLoadRequest(this, url,
                new BbsReplyLoadResponseListener(this),
                new BbsReplyLoadErrorListener(this));
        // Caching is off, so every load, including a refresh, goes to the network.
        listRequest.setShouldCache(false);
        page.requestQueue.add(listRequest);
        // The returned list is page.commentList, unchanged here. The real result comes through the
        // queued request's listeners.
        return page.commentList;
    }
}

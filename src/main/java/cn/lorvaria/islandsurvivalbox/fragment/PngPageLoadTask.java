/*
 * Builds and queues one ResManageFragmentPng page request. The task's flags travel with it:
 * PngPageResponseListener passes replace, keywordSearch and keyword to applyResponse, and
 * PngPageErrorListener posts the failure toast.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class PngPageLoadTask extends AsyncTask<Void, Void, String[]>
{
    final ResManageFragmentPng fragment;
    /**
     * False on the load-more path from PngLoadMoreListener, so results are appended.
     */
    boolean replace;
    /**
     * Not used in the URL here; the keyword is sent either way.
     */
    boolean keywordSearch = false;
    String keyword;

    public PngPageLoadTask(ResManageFragmentPng fragment, boolean replace,
            boolean search, String key) {
        this.fragment = fragment;
        this.replace = replace;
        keywordSearch = search;
        keyword = key;
    }

    @Override
    protected String[] doInBackground(Void... params)
    {
        // Reads pageNo when the request is built, with 12 items per page. The keyword is appended
        // URL-encoded.
        String key = keyword;
        try {
            // If encoding throws, the raw keyword is sent.
            key = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://api.guides.example/index.php?m=Wodeshijie&a=lists&typeid=" +
                fragment.typeId + "&pageSize=12&page=" + fragment.pageNo + "&keyword=" + key;
        JsonObjectRequest jsonRequest = new PngPageRequest(this, url,
                new PngPageResponseListener(this),
                new PngPageErrorListener(this));
        jsonRequest.setShouldCache(true);
        fragment.requestQueue.add(jsonRequest);
        // Returns null right after queueing; results arrive through the Volley listeners, not
        // onPostExecute.
        return null;
    }
}

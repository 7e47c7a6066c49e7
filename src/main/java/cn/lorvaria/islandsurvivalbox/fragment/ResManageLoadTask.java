/*
 * Queues a cached request for the map resource list, with the keyword as a filter. The refresh,
 * replace and keyword values stay on the task for ResManageResponseListener to read when the reply
 * arrives, so doInBackground returns null.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ResManageLoadTask extends AsyncTask<Void, Void, String[]> {
    
	public ResManageLoadTask(ResManageFragmentMap resManageFragmentMap, boolean refresh, boolean replace, String keyword)
    {
        super();
        fragment = resManageFragmentMap;
        this.refresh = refresh;
        this.replace = replace;
        this.keyword = keyword;
    }

    protected final String[] doInBackground(Void... params)
    {
        // The keyword is appended URL-encoded; an empty one still sends the parameter with no
        // value. pageSize is 12 here.
        String key = keyword;
        try {
            // If encoding fails, the raw keyword is used. For example, pageNo 3 and keyword "a b"
            // give ...&page=3&keyword=a+b.
            key = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://zhushouapi.lorvaria.cn/index.php?m=Wodeshijie&a=lists&typeid=" + fragment.typeId
        		+ "&pageSize=12&page=" + fragment.pageNo + "&keyword=" + key;
        JsonObjectRequest request = new ResManageRequest(this, url, new ResManageResponseListener(this), new ResManageErrorListener(this));
        request.setShouldCache(true);
        fragment.requestQueue.add(request);
        return null;
    }

    final ResManageFragmentMap fragment;
    boolean refresh;
    boolean replace;
    String keyword;
}

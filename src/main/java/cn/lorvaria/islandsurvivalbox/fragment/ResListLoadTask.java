/*
 * Background step that only queues the resource-list request. Its listeners are built on this task
 * and read fragment and refresh when the reply arrives, so doInBackground returns null.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

final class ResListLoadTask extends AsyncTask<Void, Void, String[]> {
    
    public ResListLoadTask(ResFragment resFragment, boolean refresh)
    {
        super();
        fragment = resFragment;
        this.refresh = refresh;
    }

    protected final String[] doInBackground(Void... params)
    {
        // pageNo is read at this point. For example, typeId 5 and pageNo 2 give
        // ...typeid=5&pageSize=10&page=2.
        String url = "http://zhushouapi.lorvaria.cn/index.php?m=Wodeshijie&a=lists&typeid=" + fragment.typeId
        		+ "&pageSize=10&page=" + fragment.pageNo;
        
        JsonObjectRequest request = new ResListRequest(this, url, new ResListResponseListener(this), new ResListErrorListener(this));
        // Unlike the map list's request, this one is not cached.
        request.setShouldCache(false);
        fragment.requestQueue.add(request);
        return null;
    }

    final ResFragment fragment;
    boolean refresh;
}

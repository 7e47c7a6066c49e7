package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class BbsPageRequest extends JsonObjectRequest {
    final BbsPageLoadTask task;

    BbsPageRequest(BbsPageLoadTask task, String url, Response.Listener responseListener,
            Response.ErrorListener errorListener) {
        super(0, url, null, responseListener, errorListener);
        this.task = task;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1f);
    }
}

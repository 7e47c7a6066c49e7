package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class BbsReplyLoadRequest extends JsonObjectRequest {
    final BbsReplyLoadTask task;

    BbsReplyLoadRequest(BbsReplyLoadTask task, String url, Response.Listener responseListener,
            Response.ErrorListener errorListener) {
        super(0, url, null, responseListener, errorListener);
        this.task = task;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(2000, 10, 1f);
    }
}

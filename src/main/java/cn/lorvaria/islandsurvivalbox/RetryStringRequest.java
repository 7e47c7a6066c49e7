package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.r;

final class RetryStringRequest extends r {
    final DetailLoadTask owner;

    RetryStringRequest(DetailLoadTask detailLoadTask, String url,
                       cn.lorvaria.islandsurvivalbox.volly.q responseListener,
                       cn.lorvaria.islandsurvivalbox.volly.p errorListener) {
        super(0, url, null, responseListener, errorListener);
        owner = detailLoadTask;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        // With Volley's DefaultRetryPolicy, a 1.0 multiplier doubles the timeout after each retry
        // (2000, 4000, 8000 ms and so on) for up to 10 retries.
        return new DefaultRetryPolicy(2000, 10, 1.0F);
    }
}

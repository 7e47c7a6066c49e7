package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.Listener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class ResManageRequest extends JsonObjectRequest {
    
    ResManageRequest(ResManageLoadTask a1, String s, Listener responselistener, ErrorListener errorlistener)
    {
		// Method 0 is GET in Volley's numbering; the null argument sends no JSON body.
		super(0, s, null, responselistener, errorlistener);
		task = a1;
    }

    /**
     * Volley argument order: 2000 ms initial timeout, up to 10 retries, backoff multiplier 1.0.
     */
    public final RetryPolicy getRetryPolicy()
    {
        DefaultRetryPolicy defaultretrypolicy = new DefaultRetryPolicy(2000, 10, 1.0F);
        return defaultretrypolicy;
    }

    final ResManageLoadTask task;
}

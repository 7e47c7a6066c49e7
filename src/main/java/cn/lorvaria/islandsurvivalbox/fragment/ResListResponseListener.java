/*
 * Hands the JSON reply, together with the load task's fragment and refresh flag, to the static
 * ResFragment.applyResponse; this listener does no parsing itself.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

final class ResListResponseListener implements Listener {
    
    ResListResponseListener(ResListLoadTask resListLoadTask)
    {
		task = resListLoadTask;
    }

    public final void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        ResFragment.applyResponse(task.fragment, task.refresh, json);
    }

    final ResListLoadTask task;
}

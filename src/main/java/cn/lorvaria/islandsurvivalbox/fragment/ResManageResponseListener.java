/*
 * Passes the JSON reply to the static ResManageFragmentMap.applyResponse together with the task's
 * fragment, refresh, replace and keyword values; it does no parsing itself.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

final class ResManageResponseListener implements Listener {
    
    ResManageResponseListener(ResManageLoadTask resManageLoadTask)
    {
		task = resManageLoadTask;
    }

    public final void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        ResManageFragmentMap.applyResponse(task.fragment, task.refresh, task.replace, json, task.keyword);
    }

    final ResManageLoadTask task;
}

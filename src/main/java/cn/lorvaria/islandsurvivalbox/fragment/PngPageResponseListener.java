package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes the raw JSON and the task's replace flag, search flag and keyword on to
 * ResManageFragmentPng.applyResponse.
 */
final class PngPageResponseListener implements Response.Listener
{
    final PngPageLoadTask owner;

    PngPageResponseListener(PngPageLoadTask task)
    {
        owner = task;
    }

    @Override
    public void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        ResManageFragmentPng.applyResponse(owner.fragment, owner.replace, owner.keywordSearch, json, owner.keyword);
    }
}

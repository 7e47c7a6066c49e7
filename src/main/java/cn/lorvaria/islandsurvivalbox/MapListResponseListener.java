/*
 * Receives one map-list page from Volley: it marks the page idle so MapScrollListener can ask for
 * the next one, updates hasMore from "next", and posts ApplyMapListResult with the raw JSON to
 * page.handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class MapListResponseListener implements Response.Listener
{
    final MapScrollListener listener;

    MapListResponseListener(MapScrollListener mapScrollListener)
    {
        listener = mapScrollListener;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        // idle is set before parsing, so a bad "next" flag still frees the scroll listener.
        listener.page.idle = true;
        try
        {
            // A missing or non-boolean "next" leaves hasMore unchanged; the result is posted to
            // page.handler either way.
            listener.page.hasMore = json.getBoolean("next");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Message message = Message.obtain();
        message.obj = new ApplyMapListResult(this, json);
        listener.page.handler.sendMessage(message);
    }
}

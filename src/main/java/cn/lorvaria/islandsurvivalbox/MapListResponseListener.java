package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class MapListResponseListener implements Response.Listener
{
    final MapScrollListener listener;

    MapListResponseListener(MapScrollListener mapscrolllistener)
    {
        listener = mapscrolllistener;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        listener.page.idle = true;
        try
        {
            // A missing or non-boolean "next" leaves hasMore unchanged; the result is posted to
            // page.handler either way.
            listener.page.hasMore = jsonobject.getBoolean("next");

        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        Message message = Message.obtain();
        message.obj = new ApplyMapListResult(this, jsonobject);
        listener.page.handler.sendMessage(message);
    }
}

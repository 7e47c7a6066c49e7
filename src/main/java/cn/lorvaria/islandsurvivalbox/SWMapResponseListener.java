package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class SWMapResponseListener implements Response.Listener
{
    final SWMapPage page;

    SWMapResponseListener(SWMapPage swmappage)
    {
        page = swmappage;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            // A missing or non-boolean "next" leaves hasMore as it was; the response is posted
            // to the handler either way.
            page.hasMore = jsonobject.getBoolean("next");

        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        Message message = Message.obtain();
        message.obj = new ListLoadAction(this, jsonobject);
        page.handler.sendMessage(message);
    }
}

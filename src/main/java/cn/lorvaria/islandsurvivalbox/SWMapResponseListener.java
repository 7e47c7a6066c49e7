package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class SWMapResponseListener implements Response.Listener
{
    final SWMapPage page;

    SWMapResponseListener(SWMapPage swMapPage)
    {
        page = swMapPage;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        try
        {
            // A missing or non-boolean "next" leaves hasMore as it was; the response is posted
            // to the handler either way.
            page.hasMore = json.getBoolean("next");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Message message = Message.obtain();
        message.obj = new ListLoadAction(this, json);
        page.handler.sendMessage(message);
    }
}

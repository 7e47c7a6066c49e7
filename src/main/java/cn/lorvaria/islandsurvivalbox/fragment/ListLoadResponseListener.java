/*
 * Stores the first page's "next" flag on the fragment, then queues a ListLoadCallback with the
 * JSON on uiHandler so the views change there.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ListLoadResponseListener implements Response.Listener
{
    final ArticleListFragment owner;

    ListLoadResponseListener(ArticleListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        JSONObject json = (JSONObject)obj;
        try
        {
            // Set before the message is sent; a missing key keeps the earlier value.
            owner.hasMore = json.getBoolean("next");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.obj = new ListLoadCallback(this, json);
        owner.uiHandler.sendMessage(msg);
    }
}

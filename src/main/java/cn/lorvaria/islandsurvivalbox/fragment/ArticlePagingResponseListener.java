package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticlePagingResponseListener implements Response.Listener
{
    final ArticleScrollListener owner;

    ArticlePagingResponseListener(ArticleScrollListener articleScrollListener)
    {
        owner = articleScrollListener;
    }

    @Override
    public void onResponse(Object obj)
    {
        JSONObject jsonObject = (JSONObject)obj;
        // The scroll listener held canLoadMore false until this answer.
        owner.owner.canLoadMore = true;
        try
        {
            // Set before the UI task is queued, so ArticlePagingCallback sees this page's value. A
            // missing "next" is logged and the old value kept.
            owner.owner.hasMore = jsonObject.getBoolean("next");
        }
        catch(JSONException jsonException)
        {
            jsonException.printStackTrace();
        }
        // List changes are made in the posted task, not in this callback.
        Message message = Message.obtain();
        message.obj = new ArticlePagingCallback(this, jsonObject);
        owner.owner.uiHandler.sendMessage(message);
    }
}

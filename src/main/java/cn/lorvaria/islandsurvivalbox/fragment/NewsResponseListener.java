/*
 * Stores the first page's "next" flag on NewsListFragment, then queues a NewsLoadCallback with the
 * JSON on the fragment's handler.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class NewsResponseListener implements Response.Listener {
    final NewsListFragment fragment;

    NewsResponseListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            // Set before queuing; a missing key keeps the earlier value.
            this.fragment.hasMore = json.getBoolean("next");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.obj = new NewsLoadCallback(this, json);
        this.fragment.handler.sendMessage(msg);
    }
}

/*
 * Handles a further NewsListFragment page: reopens paging, stores the "next" flag, then queues a
 * ListPagingUpdateCallback with the JSON on the fragment's handler.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ListPagingResponseListener implements Response.Listener {
    final ListScrollListener owner;

    ListPagingResponseListener(ListScrollListener listScrollListener) {
        this.owner = listScrollListener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // The scroll listener held canLoadMore false until this answer.
        this.owner.fragment.canLoadMore = true;
        try {
            // Set before queuing, so the callback sees this page's value; a missing key prints the
            // trace and keeps the old value.
            this.owner.fragment.hasMore = json.getBoolean("next");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.obj = new ListPagingUpdateCallback(this, json);
        // The append happens later on the handler, not here.
        this.owner.fragment.handler.sendMessage(msg);
    }
}

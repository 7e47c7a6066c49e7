/*
 * Parses a detail response into a has-more flag and a thread list, and stores both on the page. It
 * then posts a DetailUpdateTask to the page handler to update the views.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import java.util.List;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class DetailPageResponseListener implements Response.Listener {
    final DetailLoadTask parent;

    DetailPageResponseListener(DetailLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response) {
        // result[0] is the Boolean has-more flag and result[1] the parsed list; the casts below
        // rely on that order.
        Object[] result = ApiJsonParser.parseBbsThreadList((JSONObject) response);
        parent.page.hasMore = (Boolean) result[0];
        // Replaces the page's list rather than appending to it.
        parent.page.bbsList = (List) result[1];
        Message msg = Message.obtain();
        msg.obj = new DetailUpdateTask(this);
        parent.page.handler.sendMessage(msg);
    }
}

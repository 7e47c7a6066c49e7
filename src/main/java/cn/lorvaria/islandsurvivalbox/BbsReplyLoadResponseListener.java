/*
 * Parses the reply list JSON into a has-more flag and the post data, and stores both on the page.
 * It then posts a BbsReplyLoadUpdater to the page handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONObject;

final class BbsReplyLoadResponseListener implements Response.Listener {
    final BbsReplyLoadTask task;

    BbsReplyLoadResponseListener(BbsReplyLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject object = (JSONObject) obj;
        Object[] result = ApiJsonParser.parseBbsPost(object);
        // Both page fields are assigned before the handler message is sent, so the updater can
        // read them when it runs.
        task.page.hasMore = (Boolean) result[0];
        task.page.bbsData = (BbsData) result[1];
        Message message = Message.obtain();
        message.obj = new BbsReplyLoadUpdater(this, result);
        task.page.handler.sendMessage(message);
    }
}

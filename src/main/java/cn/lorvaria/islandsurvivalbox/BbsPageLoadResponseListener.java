/*
 * Receives the forum list JSON and parses it into a has-more flag and a thread list. It then hands
 * the UI update to the page handler as a BbsPageLoadUpdater.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONObject;

final class BbsPageLoadResponseListener implements Response.Listener {
    final BbsPageLoadTask task;

    BbsPageLoadResponseListener(BbsPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject object = (JSONObject) obj;
        Object[] result = ApiJsonParser.parseBbsThreadSummaryList(object);
        // hasMore is stored before the handler message is sent, because the updater reads it to
        // choose its branch.
        task.page.hasMore = (Boolean) result[0];

        Message message = Message.obtain();
        message.obj = new BbsPageLoadUpdater(this, result);
        task.page.handler.sendMessage(message);
    }
}

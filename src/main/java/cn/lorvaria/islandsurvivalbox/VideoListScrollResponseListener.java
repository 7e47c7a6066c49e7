/*
 * Parses a scroll-loaded page and hands it to a ScrollResultRunnable through the page handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class VideoListScrollResponseListener implements Response.Listener {
    final VideoListScrollListener parent;

    VideoListScrollResponseListener(VideoListScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response) {
        Object[] result = ApiJsonParser.parseNewsListResult((JSONObject) response);
        // Set from the response flag before posting. This re-opens scroll loading, which
        // VideoListScrollListener held off while the request was pending.
        parent.page.isRefreshing = (Boolean) result[0];

        Message msg = Message.obtain();
        msg.obj = new ScrollResultRunnable(this, result);
        parent.page.handler.sendMessage(msg);
    }
}

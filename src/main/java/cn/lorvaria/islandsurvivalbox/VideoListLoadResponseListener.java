/*
 * Parses a first-load or refresh response and passes the whole result to a LoadResultRunnable,
 * which is posted through the page handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class VideoListLoadResponseListener implements Response.Listener {
    final VideoListLoadTask parent;

    VideoListLoadResponseListener(VideoListLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response) {
        // result[0] is a Boolean flag and result[1] is the item list, and LoadResultRunnable reads
        // both by index.
        Object[] result = ApiJsonParser.parseNewsListResult((JSONObject) response);
        // Set before posting, because LoadResultRunnable and VideoListScrollListener both read this
        // flag to choose their path.
        parent.page.isRefreshing = (Boolean) result[0];

        Message msg = Message.obtain();
        msg.obj = new LoadResultRunnable(this, result);
        parent.page.handler.sendMessage(msg);
    }
}

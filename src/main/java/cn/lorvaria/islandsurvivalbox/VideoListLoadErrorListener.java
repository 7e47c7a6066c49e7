/*
 * Turns a failed first-load or refresh request into a LoadErrorRunnable, which is posted through
 * the page handler for the UI update.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VideoListLoadErrorListener implements Response.ErrorListener {
    final VideoListLoadTask parent;

    VideoListLoadErrorListener(VideoListLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Message msg = Message.obtain();
        msg.obj = new LoadErrorRunnable(this);
        parent.page.handler.sendMessage(msg);
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VideoListScrollErrorListener implements Response.ErrorListener {
    final VideoListScrollListener parent;

    VideoListScrollErrorListener(VideoListScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The page that failed is asked for again by the next scroll. The failure is shown by a
        // UiTask posted to the page handler.
        parent.page.pageIndex--;
        parent.page.isRefreshing = true;
        Message msg = Message.obtain();
        msg.obj = new ScrollErrorRunnable(this);
        parent.page.handler.sendMessage(msg);
    }
}

/*
 * Parses a Volley JSON response into a NewsDetailInfo with ApiJsonParser. It then posts a UiTask
 * to the activity's handler, and that task calls showNewsDetail with the parsed result.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.NewsDetailInfo;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import com.android.volley.Response;

import org.json.JSONObject;

final class DetailResponseListener implements Response.Listener<JSONObject> {
    final NewsDetailActivity activity;

    DetailResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject json) {
        // info is final so the anonymous UiTask below can capture it; the parsing itself runs
        // inside the Volley callback.
        final NewsDetailInfo info = ApiJsonParser.parseNewsDetail(json);
        // Message.obtain takes a message from Android's pool instead of allocating a new one.
        Message message = Message.obtain();
        message.obj = new UiTask() {
            public void exec() {
                activity.showNewsDetail(info);
            }
        };
        activity.handler.sendMessage(message);
    }
}

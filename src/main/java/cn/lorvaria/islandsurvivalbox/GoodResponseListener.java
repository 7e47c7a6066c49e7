/*
 * Turns the server's reply to a good vote into a UiTask posted on the activity's handler, so the
 * toast and badge change run on the main looper that onCreate gives that handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class GoodResponseListener implements Listener<JSONObject> {
  final NewsDetailActivity activity;

  GoodResponseListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  public void onResponse(final JSONObject object) {
      Message message = Message.obtain();
      message.obj = new UiTask() {
        public void exec() {
          try {
            // A data of 1 adds one to goodCount, for example 4 becomes 5, and the badge then shows
            // "5". A data of 0 only shows the failure toast, and other values do nothing. A
            // missing or non-integer data is caught and printed.
            if (object.getInt("data") == 1) {
              ToastUtils.show(activity, "顶赞成功");
              activity.goodCount++;
              activity.goodBadge.setText(activity.goodCount + "");
              activity.goodBadge.show();
            } else if (object.getInt("data") == 0) {
              ToastUtils.show(activity, "顶赞失败");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };
      activity.handler.sendMessage(message);
  }
}

/*
 * Parses the reply POST's text response into a status and a message. It then passes both to a
 * BbsReplyResultUpdater through the page handler for the UI thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class BbsReplyResponseListener implements Response.Listener {
    final BbsReplyPage page;

    BbsReplyResponseListener(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        Object[] result = ApiJsonParser.parseStatusTextAlt(response);
        Message message = Message.obtain();
        message.obj = new BbsReplyResultUpdater(this, result);
        page.handler.sendMessage(message);
    }
}

/*
 * Parses the emoji list response onto the page, then posts an EmojiResultTask through the page
 * handler so the grid adapter is built from that list.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class EmojiResponseListener implements Response.Listener {
    final BbsDetailPage page;

    EmojiResponseListener(BbsDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = ((JSONObject) response);
        // Stored on the page before the message is sent, because EmojiResultTask reads
        // page.emojiList rather than receiving the list.
        page.emojiList = ApiJsonParser.parseEmojiList(resp);
        Message msg = Message.obtain();
        msg.obj = new EmojiResultTask(this);
        page.handler.sendMessage(msg);
    }
}

/*
 * Parses the emoji list reply into the page's emojiList. It then posts a task to the page handler
 * that binds that list to the emoji grid.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class EmojiListResponseListener implements Listener {
	final BbsFatiePage page;

	EmojiListResponseListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onResponse(Object obj) {
		JSONObject json = (JSONObject) obj;

		// The list is stored before the message is sent, so the task finds it set.
		page.emojiList = ApiJsonParser.parseEmojiList(json);

		Message ms = Message.obtain();
		ms.obj = new EmojiListUpdateTask(this);
		page.handler.sendMessage(ms);
	}
}

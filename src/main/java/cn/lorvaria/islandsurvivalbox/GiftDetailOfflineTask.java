/*
 * UI step that GiftDetailLoadThread posts through the activity handler when no connection is
 * found; exec shows a fixed short toast with the thread's activity as context.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class GiftDetailOfflineTask implements UiTask {

	@Override
	public void exec() {
		Toast.makeText(thread.activity,
				"\u7F51\u7EDC\u72B6\u6001\u4E0D\u597D\u54E6,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6B63\u5E38", Toast.LENGTH_SHORT).show();
	}

	final GiftDetailLoadThread thread;

	GiftDetailOfflineTask(GiftDetailLoadThread thread) {
		this.thread = thread;
	}
}

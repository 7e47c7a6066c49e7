package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Posted by TaoCallback when the result flag is anything but 1. It only shows a long toast.
 */
final class TaoFailTask implements UiTask {

	@Override
	public void exec() {
		Toast.makeText(callback.activity.getApplicationContext(), "\u6DD8\u53F7\u5931\u8D25, \u8BF7\u68C0\u67E5\u662F\u5426\u77ED\u65F6\u95F4\u5185\u8FDE\u7EED\u6DD8\u53F7.",
				Toast.LENGTH_LONG).show();
	}

	final TaoCallback callback;

	TaoFailTask(TaoCallback callback) {
		this.callback = callback;
	}
}

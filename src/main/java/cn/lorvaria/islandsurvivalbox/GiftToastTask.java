package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Shows a long toast with a string resource. The card callbacks run on worker threads, which have
 * no looper to toast from, so they post this instead.
 */
final class GiftToastTask implements UiTask {
	final GiftDetailActivity activity;
	private final int text;

	GiftToastTask(GiftDetailActivity activity, int text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void exec() {
		Toast.makeText(activity, activity.getString(text), Toast.LENGTH_LONG).show();
	}
}

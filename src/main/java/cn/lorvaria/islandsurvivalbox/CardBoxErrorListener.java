package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.p;

/**
 * A failure reaching here only posts a toast action. The page and loading values are left as they
 * were, so the next load asks for the same page.
 */
final class CardBoxErrorListener implements
		p {
	final CardBoxLoadTask task;

	CardBoxErrorListener(final CardBoxLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		final Message message = Message.obtain();
		message.obj = new NoGuideToastAction(this);
		task.activity.uiHandler.sendMessage(message);
	}
}

package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * A failure reaching here only posts a toast action. The page and hasNext values are left as they
 * were, so the next load asks for the same page.
 */
final class CardBoxErrorListener implements
		ErrorListener {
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

/*
 * Applies a parsed favourite status to the board page. Index 0 holds the integer code and index 1
 * the message; together they decide which favourite button shows and what the toast says.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class BbsFavoriteResultTask implements UiTask {
	final BbsFavoriteResponseListener listener;
	private final Object[] status;

	BbsFavoriteResultTask(BbsFavoriteResponseListener listener, Object[] status) {
		this.listener = listener;
		this.status = status;
	}

	@Override
	public final void exec() {
		// The casts need an Integer at index 0 and a String at index 1 of the status array.
		int errno = (Integer) this.status[0];
		String errstr = (String) this.status[1];
		// Code 2 shows the unfavorite button and -2 shows the favorite button; any other code only
		// shows the toast.
		if (errno == 2) {
			this.listener.page.favoriteButton.setVisibility(View.GONE);
			this.listener.page.unfavoriteButton.setVisibility(View.VISIBLE);
		} else if (errno == -2) {
			this.listener.page.favoriteButton.setVisibility(View.VISIBLE);
			this.listener.page.unfavoriteButton.setVisibility(View.GONE);
		}
		// The toast appears for every code, including 2 and -2.
		ToastUtils.show(this.listener.page, errstr);
	}
}

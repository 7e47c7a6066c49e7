/*
 * Redraws the post form's image grid by notifying its adapter whenever a message with what 1
 * arrives; messages with other codes only reach the base handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Handler;
import android.os.Message;

final class GridRefreshHandler extends Handler {
	final BbsFatiePage.GridAdapter adapter;

	GridRefreshHandler(BbsFatiePage.GridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.adapter.activity.imageAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}

package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

/**
 * Worker thread for the gift detail request. Results come back through activity.pageListener.
 */
final class GiftDetailLoadThread extends Thread {

	GiftDetailLoadThread(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	@SuppressLint("NewApi")
	public void run() {
		// Without a connection the request is skipped. GiftDetailOfflineTask is posted through the
		// handler instead of touching the UI from this thread.
		if (NetTool.isConnecting(activity)) {
			// The gift id is sent as the single "aid" parameter.
			String[][] params = {
					{ "aid", String.valueOf(activity.giftId) }
			};
			(new DataGetterImpl()).getCardGiftDetailData(params,
					activity.pageListener, activity);
		} else {
			Message message = Message.obtain();
			message.obj = new GiftDetailOfflineTask(this);
			activity.handler.sendMessage(message);
		}
	}

}

/*
 * Turns a result array {flag Integer, codes String[], status Integer} into UI tasks on the
 * activity handler. Status -1 or -2 first posts a GiftToastTask with what 0 and a string resource;
 * then flag 1 posts TaoSuccessTask with the codes, and any other flag posts TaoFailTask.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class TaoCallback implements DataCallback {

	TaoCallback(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onSuccess(Object result) {
		int flag = ((Integer) ((Object[]) result)[0]).intValue();
		String[] codes = (String[]) ((Object[]) result)[1];
		int status = ((Integer) ((Object[]) result)[2]).intValue();
		Message message = Message.obtain();
		if (status == -1)
			activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_unreceive)));
		else if (status == -2)
			activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_form_error)));
		// The flag branch runs even after an error status, so one result can post two messages.
		if (flag == 1)
			message.obj = new TaoSuccessTask(this, codes);
		else
			message.obj = new TaoFailTask(this);
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure() {
	}
}

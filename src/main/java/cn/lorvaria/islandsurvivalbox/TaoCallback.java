package cn.lorvaria.islandsurvivalbox;

import android.os.Message;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

/**
 * Posts the outcome as a UiTask through the activity's handler instead of changing the screen
 * directly.
 */
final class TaoCallback implements DataCallback {

	TaoCallback(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onSuccess(Object o) {
		// The payload is {result flag, codes, status}. Status -1 or -2 adds a toast, and the task
		// is still posted afterwards.
		int i = ((Integer) ((Object[]) (Object[]) o)[0]).intValue();
		String as[] = (String[]) ((Object[]) (Object[]) o)[1];
		int j = ((Integer) ((Object[]) (Object[]) o)[2]).intValue();
		Message message = Message.obtain();
		if (j == -1)
			activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_unreceive)));
		else if (j == -2)
			activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_form_error)));
		if (i == 1)
			message.obj = new TaoSuccessTask(this, as);
		else
			message.obj = new TaoFailTask(this);
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure() {
	}
}

/*
 * Turns the result of a card-claim request into UI work for GiftDetailActivity. A failure
 * re-enables claiming, while a success unpacks a result array and may queue a toast for code -1 or
 * -2. A success then always posts a success or fail task to the activity's handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class CardCallback implements DataCallback
{
final GiftDetailActivity activity;

CardCallback(GiftDetailActivity activity)
{
	this.activity = activity;
}

@Override
public final void onFailure()
{
	GiftDetailActivity.resetCanProcess(activity);
    activity.claimButton.setClickable(true);
}

@Override
public final void onSuccess(Object result)
{
	// The result must be an Object[] of {String status, String cardNumber, Integer code}; any
	// other shape throws here.
	String status = (String)((Object[])result)[0];
	String cardNumber = (String)((Object[])result)[1];
	int code = ((Integer)((Object[])result)[2]).intValue();
	Message message = Message.obtain();
	if(code == -1)
		activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_unreceive)));
	else
	if(code == -2)
		activity.handler.sendMessage(Message.obtain(activity.handler, 0, new GiftToastTask(activity, R.string.giftcard_form_error)));
	// Only status "1" counts as success. Null or any other status leads to CardFailTask, even
	// after a -1 or -2 toast was queued.
	if(status != null && "1".equals(status))
		message.obj = new CardSuccessTask(this, cardNumber);
	else
		message.obj = new CardFailTask(this, cardNumber);
	activity.handler.sendMessage(message);
}
}

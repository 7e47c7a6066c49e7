package cn.lorvaria.islandsurvivalbox;

import android.os.Message;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class CardCallback implements DataCallback
{
final GiftDetailActivity activity;

CardCallback(GiftDetailActivity giftdetailactivity)
{
	this.activity = giftdetailactivity;
}

@Override
public final void onFailure()
{
	GiftDetailActivity.resetDialog(activity);
    activity.availableButton.setClickable(true);
}

@Override
public final void onSuccess(Object obj)
{
	String status = (String)((Object[])obj)[0];
	String cardNumber = (String)((Object[])obj)[1];
	int code = ((Integer)((Object[])obj)[2]).intValue();
	Message message = Message.obtain();
	if(code == -1)
		Toast.makeText(activity, activity.getString(R.string.giftcard_unreceive), 1).show();
	else
	if(code == -2)
		Toast.makeText(activity, activity.getString(R.string.giftcard_form_error), 1).show();
	if(status != null && "1".equals(status))
		message.obj = new CardSuccessTask(this, cardNumber);
	else
		message.obj = new CardFailTask(this, cardNumber);
	activity.handler.sendMessage(message);
}
}

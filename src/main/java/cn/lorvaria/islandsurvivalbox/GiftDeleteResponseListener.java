/*
 * Volley listener for a gift delete response. If the parsed result is success, it removes the gift
 * at the stored index and refreshes the adapter. In either case it then posts a toast task with
 * the outcome text to the activity's UI handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class GiftDeleteResponseListener
	implements Listener
{

	GiftDeleteResponseListener(MyGiftActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	public final void onResponse(Object response)
	{
		String text;
		// The response is cast to JSONObject, so any other response type throws here.
		if (ApiJsonParser.parseGiftDeleteResult((org.json.JSONObject)response))
		{
			text = "\u793C\u5305\u5361\u53F7\u5220\u9664\u6210\u529F";
			activity.gifts.remove(position);
			activity.adapter.notifyDataSetChanged();
		} else
		{
			text = "\u793C\u5305\u5361\u53F7\u5220\u9664\u5931\u8D25";
		}
		Message message = Message.obtain();
		message.obj = new GiftDeleteToastTask(this, text);
		activity.uiHandler.sendMessage(message);
	}

	final MyGiftActivity activity;
	private final int position;
}

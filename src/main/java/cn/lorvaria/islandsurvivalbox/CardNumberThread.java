/*
 * Background thread that requests a card for the current gift and user. It sends aid, uid and a
 * token, and the outcome goes to the activity's cardListener.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.Md5Tool;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

final class CardNumberThread extends Thread
{
final GiftDetailActivity activity;

CardNumberThread(GiftDetailActivity activity)
{
	this.activity = activity;
}

/**
 * The token is the MD5 of giftId, a fixed string, userId and a second fixed string joined in that
 * order. For example, giftId 12 and userId 34 hash "12" + first string + "34" + second string.
 */
@Override
public final void run()
{
	(new DataGetterImpl()).getCardNumber(new String[][] {
		{
			"aid", String.valueOf(activity.giftId)
		}, {
		"uid", String.valueOf(activity.userId)
	}, {
		"token", Md5Tool.md5((new StringBuilder(String.valueOf(String.valueOf(activity.giftId)))).append("YOUR_TOKEN_SALT").append(String.valueOf(activity.userId)).append("YOUR_TOKEN_SUFFIX").toString())
	}}, activity.cardListener, activity);
}
}

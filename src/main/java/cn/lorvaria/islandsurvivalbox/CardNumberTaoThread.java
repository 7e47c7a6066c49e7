/*
 * Background thread that requests a card number, sending only the gift id as "aid" and passing the
 * activity's taoListener to receive the outcome.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

final class CardNumberTaoThread extends Thread
{
final GiftDetailActivity activity;

CardNumberTaoThread(GiftDetailActivity activity)
{
	this.activity = activity;
}

@Override
public final void run()
{
	(new DataGetterImpl()).getCardNumberTao(new String[][] {
		{
			"aid", String.valueOf(activity.giftId)
		}
	}, activity.taoListener,activity);
}
}

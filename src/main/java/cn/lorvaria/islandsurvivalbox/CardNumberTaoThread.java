package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.webinterface.DataGeterImpl;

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
	DataGeterImpl datageterimpl = new DataGeterImpl();
	datageterimpl.getCardNumberTao(new String[][] {
		{
			"aid", String.valueOf(activity.giftId)
		}
	}, activity.resultListener,activity);
}
}

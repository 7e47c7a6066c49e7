/*
 * RefreshListener that runs a new CardBoxLoadTask with true on each refresh, whereas the click
 * listener passes false.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class GiftRefreshListener
	implements RefreshListener
{

	GiftRefreshListener(MyGiftActivity activity)
	{
		this.activity = activity;
	}

	public final void onRefresh()
	{
		(new CardBoxLoadTask(activity, true)).execute();
	}

	final MyGiftActivity activity;
}

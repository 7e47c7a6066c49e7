/*
 * Click listener that runs a new CardBoxLoadTask for the activity, passing false where the refresh
 * listener passes true.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GiftRefreshClickListener
	implements android.view.View.OnClickListener
{

	GiftRefreshClickListener(MyGiftActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		(new CardBoxLoadTask(activity, false)).execute();
	}

	final MyGiftActivity activity;
}

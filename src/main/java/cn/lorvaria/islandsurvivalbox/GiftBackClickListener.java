package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GiftBackClickListener
	implements android.view.View.OnClickListener
{

	GiftBackClickListener(MyGiftActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		// Closes the gift screen.
		activity.finish();
	}

	final MyGiftActivity activity;
}

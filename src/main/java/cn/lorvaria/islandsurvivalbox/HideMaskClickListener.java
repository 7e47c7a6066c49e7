package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class HideMaskClickListener
	implements android.view.View.OnClickListener
{

	HideMaskClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		// maskView is static on MainPage, so this hides the shared mask view.
		MainPage.maskView.setVisibility(View.GONE);
	}

	final MainPage page;
}

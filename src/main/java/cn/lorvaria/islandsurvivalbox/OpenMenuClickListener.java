/*
 * Click listener that opens the page's reside menu by calling openMenu with 0.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class OpenMenuClickListener
	implements android.view.View.OnClickListener
{

	OpenMenuClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		page.resideMenu.openMenu(0);
	}

	final MainPage page;
}

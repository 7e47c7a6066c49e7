/*
 * When the reside menu opens, hides the page's badge, but only if the badge exists and is
 * currently shown.
 */
package cn.lorvaria.islandsurvivalbox;

import com.special.ResideMenu.OnMenuOpenedListener;

final class MenuOpenedHandler
	implements OnMenuOpenedListener
{

	MenuOpenedHandler(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onMenuOpened()
	{
		if (page.badgeView != null && page.badgeView.isShown())
		{
			page.badgeView.hide();
		}
	}

	final MainPage page;
}

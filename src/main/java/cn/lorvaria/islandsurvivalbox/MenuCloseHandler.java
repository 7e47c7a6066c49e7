package cn.lorvaria.islandsurvivalbox;

import com.special.ResideMenu.o;

final class MenuCloseHandler
	implements o
{

	MenuCloseHandler(MainPage mainpage)
	{
		page = mainpage;
	}

	/**
	 * Hides the badge only when it exists and is currently showing.
	 */
	public final void a()
	{
		if (page.badgeView != null && page.badgeView.isShown())
		{
			page.badgeView.hide();
		}
	}

	final MainPage page;
}

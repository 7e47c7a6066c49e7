package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class PopupMenuClickListener
	implements android.view.View.OnClickListener
{

	PopupMenuClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		// The popup hangs below the button that opened it.
		page.popupMenu.showAsDropDown(view);
	}

	final MainPage page;
}

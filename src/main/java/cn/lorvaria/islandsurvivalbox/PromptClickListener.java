/*
 * Click listener that closes the popup menu first and then shows the shared DialogHelper dialog
 * with the dialog_msg0 text and true as its flag.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.DialogHelper;

final class PromptClickListener
	implements android.view.View.OnClickListener
{

	PromptClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		page.popupMenu.dismiss();
		DialogHelper.getInstance().show(page, true, page.getString(R.string.dialog_msg0));
	}

	final MainPage page;
}

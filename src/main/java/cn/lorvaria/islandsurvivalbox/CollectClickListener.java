/*
 * Click listener that opens CollectListPage from the main page with an explicit Intent and no
 * extras.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class CollectClickListener
	implements android.view.View.OnClickListener
{

	CollectClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(page, CollectListPage.class);
		page.startActivity(intent);
	}

	final MainPage page;
}

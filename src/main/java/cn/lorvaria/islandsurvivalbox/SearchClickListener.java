/*
 * Click listener that opens SearchPage with the integer 30485 under "typeid" and the string
 * "typeid" under "type".
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class SearchClickListener
	implements android.view.View.OnClickListener
{

	SearchClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(page, SearchPage.class);
		intent.putExtra("typeid", 30485);
		intent.putExtra("type", "typeid");
		page.startActivity(intent);
	}

	final MainPage page;
}

/*
 * Click listener that opens AboutActivity, using the stored main page both as the Intent's context
 * and as the activity that launches it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class AboutClickListener
	implements android.view.View.OnClickListener
{

	AboutClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(page, AboutActivity.class);
		page.startActivity(intent);
	}

	final MainPage page;
}

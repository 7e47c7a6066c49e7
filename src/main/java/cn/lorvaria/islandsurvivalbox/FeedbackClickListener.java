/*
 * Click listener that opens FeedBackActivity from the main page with an explicit Intent and no
 * extras.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class FeedbackClickListener
	implements android.view.View.OnClickListener
{

	FeedbackClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(page, FeedBackActivity.class);
		page.startActivity(intent);
	}

	final MainPage page;
}

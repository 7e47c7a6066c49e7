/*
 * Click listener for the ad's close control. It hides the ad layout and cancels the page's adTimer
 * so the timer does not act afterwards.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.RelativeLayout;

final class CloseLayoutClickListener
	implements android.view.View.OnClickListener
{

	CloseLayoutClickListener(MainPage mainPage, RelativeLayout adLayout)
	{
		page = mainPage;
		layout = adLayout;
	}

	public final void onClick(View view)
	{
		layout.setVisibility(View.GONE);
		page.adTimer.cancel();
	}

	final MainPage page;
	private final RelativeLayout layout;
}

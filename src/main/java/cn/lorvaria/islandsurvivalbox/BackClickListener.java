/*
 * Click listener that finishes the BbsDetailPage it was given, closing that screen on click.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BackClickListener
	implements android.view.View.OnClickListener
{

	BackClickListener(BbsDetailPage page)
	{
		this.page = page;
	}

	public final void onClick(View view)
	{
		page.finish();
	}

	final BbsDetailPage page;
}

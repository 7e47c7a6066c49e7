/*
 * Click handler that finishes the BaseicSyPage it holds, closing that page.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SyPageCloseListener implements View.OnClickListener
{
final BaseicSyPage page;

SyPageCloseListener(BaseicSyPage page)
{
	this.page = page;
}

@Override
public final void onClick(View view)
{
	page.finish();
}
}

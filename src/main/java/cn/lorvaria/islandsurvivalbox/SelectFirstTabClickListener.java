/*
 * Click handler that moves ResManagePage's pager to page 0, the left tab.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SelectFirstTabClickListener implements View.OnClickListener
{
    final ResManagePage page;

    SelectFirstTabClickListener(ResManagePage resManagePage)
    {
        page = resManagePage;
    }

    @Override
    public final void onClick(View view)
    {
        page.pager.setCurrentItem(0);
    }
}

/*
 * Click handler that moves ResManagePage's pager to page 1, the right tab.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SelectSecondTabClickListener implements View.OnClickListener
{
    final ResManagePage page;

    SelectSecondTabClickListener(ResManagePage resManagePage)
    {
        page = resManagePage;
    }

    @Override
    public final void onClick(View view)
    {
        page.pager.setCurrentItem(1);
    }
}

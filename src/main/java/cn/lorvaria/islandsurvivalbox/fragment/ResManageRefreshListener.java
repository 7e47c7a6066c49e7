/*
 * Pull-down refresh for the map list. It resets pageNo to 1 before the task reads it, then starts
 * a refresh ResManageLoadTask. The third argument and the keyword follow isFiltered and filterKey,
 * or are false and empty.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class ResManageRefreshListener implements RefreshListener {
    
    ResManageRefreshListener(ResManageFragmentMap resManageFragmentMap)
    {
		fragment = resManageFragmentMap;
    }

    @Override
    public final void onRefresh()
    {
        fragment.pageNo = 1;
        if(fragment.isFiltered)
        {
            new ResManageLoadTask(fragment, true, true, fragment.filterKey).execute(new Void[0]);
        } else
        {
            new ResManageLoadTask(fragment, true, false, "").execute(new Void[0]);
        }
    }

    final ResManageFragmentMap fragment;
}

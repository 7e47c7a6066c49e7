/*
 * Pull-down refresh for the PNG list. It resets pageNo to 1 and starts a PngPageLoadTask with
 * true. It then passes true and filterKey when isFiltered is set, and otherwise false and an empty
 * string.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class PngRefreshListener implements RefreshListener {
    
	PngRefreshListener(ResManageFragmentPng resManageFragmentPng)
    {
		fragment = resManageFragmentPng;
    }

    @Override
    public final void onRefresh()
    {
    	fragment.pageNo = 1;
        if(fragment.isFiltered)
        {
            new PngPageLoadTask(fragment, true, true, fragment.filterKey).execute(new Void[0]);
        } else
        {
            new PngPageLoadTask(fragment, true, false, "").execute(new Void[0]);
        }
    }
    
    final ResManageFragmentPng fragment;
}

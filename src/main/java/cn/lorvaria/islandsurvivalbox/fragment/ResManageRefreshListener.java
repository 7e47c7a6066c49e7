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
        // Restarts at page 1. The third argument mirrors whether a filter is active, and the
        // current filterKey is reused, so a refresh keeps the filter. Unfiltered loads send an
        // empty keyword.
        fragment.pageNo = 1;
        if(fragment.isFiltered)
        {
            ResManageLoadTask aresmanageloadtask1[] = new ResManageLoadTask[1];
            aresmanageloadtask1[0] = new ResManageLoadTask(fragment, true, true, fragment.filterKey);
            (aresmanageloadtask1)[0].execute(new Void[0]);
        } else
        {
            ResManageLoadTask aresmanageloadtask[] = new ResManageLoadTask[1];
            aresmanageloadtask[0] = new ResManageLoadTask(fragment, true, false, "");
            (aresmanageloadtask)[0].execute(new Void[0]);
        }
    }

    final ResManageFragmentMap fragment;
}

/*
 * Pull-down refresh for ResFragment. It sets pageNo to 1 first, because ResListLoadTask reads
 * pageNo when building its URL, then starts a refresh load.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class ResRefreshListener implements RefreshListener {
    
    ResRefreshListener(ResFragment resFragment)
    {
    	fragment = resFragment;
    }
    
    @Override
    public final void onRefresh()
    {
    	fragment.pageNo = 1;
    	new ResListLoadTask(fragment, true).execute(new Void[0]);
    }

    final ResFragment fragment;
}

/*
 * Footer click handler that starts a non-refresh ResListLoadTask, so the page at the fragment's
 * current pageNo is appended.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class ResLoadMoreListener implements android.view.View.OnClickListener {
    
	ResLoadMoreListener(ResFragment resFragment)
    {
		fragment = resFragment;
    }

    public final void onClick(View view)
    {
    	new ResListLoadTask(fragment, false).execute(new Void[0]);
    }

    final ResFragment fragment;
}

/*
 * Applies one parsed resource page, held in args[1], to ResFragment. For a non-empty page, pageNo
 * advances when hasNextPage is set, and paging is turned off otherwise. The refresh flag then
 * chooses between refilling newsList behind a new ResManageAdapter and appending to it with a
 * notify. A null or empty page ends the loading states and paging and shows a toast.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.ResManageAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.lorvaria.islandsurvivalbox.util.UiTask;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class ResListResultApplier implements UiTask {
    
    ResListResultApplier(ResFragment fragment, Object result[], boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
        args = result;
    }

    public final void exec()
    {
        // args[1] holds the parsed item list
        if(args[1] != null && ((List)args[1]).size() > 0)
        {
        	fragment.progressBar.setVisibility(View.GONE);
        	fragment.listView.setOnBottomStyle(true);
            // For example, hasNextPage true with pageNo 1 makes pageNo 2 for the next request. The
            // braced block below runs after either branch of this if.
            if(fragment.hasNextPage)
                fragment.pageNo = fragment.pageNo + 1;
            else
            	fragment.listView.setHasMore(false);
            {
                if(refresh)
                {
                	fragment.newsList.clear();
                	fragment.newsList.addAll((List)args[1]);
                    // A short page, for example 7 items while a header view is present, turns the
                    // pull-down style off.
                    if(((List)args[1]).size() < 10 && fragment.listView.getHeaderViewsCount() != 0)
                    	fragment.listView.setDropDownStyle(false);
                	// With no attached activity the list is still refilled, but no adapter is
                	// built and the pull-down state is not ended.
                	if (fragment.getActivity() != null) {
                        fragment.adapter = new ResManageAdapter(
                        		fragment.getActivity(), fragment.newsList);
                        fragment.listView.setAdapter(fragment.adapter);
                        SimpleDateFormat format = new SimpleDateFormat(
                                "MM-dd HH:mm:ss");
                    	fragment.listView.onDropDownComplete((new StringBuilder(
                                "\u66F4\u65B0\u4E8E")).append(format.format(new Date()))
                                .toString());
                        if(!fragment.hasNextPage) {
                        	fragment.listView.setHasMore(false);
                        	fragment.listView.onBottomComplete();
                        }
                    }
                } else
                {
                	// The append path relies on the adapter from an earlier refresh; pageNo has
                	// already been advanced above.
                	fragment.newsList.addAll((List)args[1]);
                	fragment.adapter.notifyDataSetChanged();
                	fragment.listView.onBottomComplete();
                }
            }
        } else
        {
        	// A null or empty page ends paging and the loading states and shows a toast.
        	fragment.progressBar.setVisibility(View.GONE);
        	fragment.listView.onDropDownComplete(null);
        	fragment.listView.setHasMore(false);
        	fragment.listView.onBottomComplete();
            ToastUtils.show(fragment.getActivity(), "\u6CA1\u6709\u8D44\u6E90");
        }
    }
    
    final ResFragment fragment;
    private final Object args[];
    private final boolean refresh;
}

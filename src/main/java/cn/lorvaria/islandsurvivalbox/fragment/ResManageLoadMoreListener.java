package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class ResManageLoadMoreListener implements android.view.View.OnClickListener {
    
    ResManageLoadMoreListener(ResManageResultApplier resultApplier, boolean hasKeyword, String key)
    {
        applier = resultApplier;
        this.hasKeyword = hasKeyword;
        keyword = key;
    }

    /**
     * Loads the current pageNo with the first flag false. The keyword and its flag captured at the
     * last replace are reused, so paging stays within the same filter.
     */
    public final void onClick(View view)
    {
        if(hasKeyword)
        {
            ResManageLoadTask aresmanageloadtask1[] = new ResManageLoadTask[1];
            aresmanageloadtask1[0] = new ResManageLoadTask(applier.fragment, false, true, keyword);
            (aresmanageloadtask1)[0].execute(new Void[0]);
        } else
        {
            ResManageLoadTask aresmanageloadtask[] = new ResManageLoadTask[1];
            aresmanageloadtask[0] = new ResManageLoadTask(applier.fragment, false, false, "");
            (aresmanageloadtask)[0].execute(new Void[0]);
        }
    }

    final ResManageResultApplier applier;
    private final boolean hasKeyword;
    private final String keyword;
}

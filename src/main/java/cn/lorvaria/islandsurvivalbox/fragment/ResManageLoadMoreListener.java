/*
 * Footer click handler installed by ResManageResultApplier. It keeps that applier's keyword state
 * and starts a non-refresh ResManageLoadTask. hasKeyword is passed as the task's replace flag,
 * together with the keyword, or with an empty string when there is no keyword.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class ResManageLoadMoreListener implements android.view.View.OnClickListener {
    
    ResManageLoadMoreListener(ResManageResultApplier resultApplier, boolean hasKeyword, String key)
    {
        applier = resultApplier;
        this.hasKeyword = hasKeyword;
        keyword = key;
    }

    public final void onClick(View view)
    {
        if(hasKeyword)
        {
            new ResManageLoadTask(applier.fragment, false, true, keyword).execute(new Void[0]);
        } else
        {
            new ResManageLoadTask(applier.fragment, false, false, "").execute(new Void[0]);
        }
    }

    final ResManageResultApplier applier;
    private final boolean hasKeyword;
    private final String keyword;
}

/*
 * On click, walks the parent chain back to the detail page and starts another detail load with
 * refresh set to false.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class DetailLoadMoreListener implements View.OnClickListener {
    final DetailUpdateTask parent;
    DetailLoadMoreListener(DetailUpdateTask parent){
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        new DetailLoadTask(parent.parent.parent.page,false).execute();
    }
}

/*
 * Closes the CollectListPage by calling finish() when the bound view is clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CollectListCloseListener implements View.OnClickListener {
    final CollectListPage page;

    CollectListCloseListener(CollectListPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.finish();
    }
}

/*
 * Click handler that closes its BaseicPage by calling finish() whenever the bound view is tapped.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BaseicPageCloseListener implements View.OnClickListener {
    final BaseicPage page;

    BaseicPageCloseListener(BaseicPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.finish();
    }
}

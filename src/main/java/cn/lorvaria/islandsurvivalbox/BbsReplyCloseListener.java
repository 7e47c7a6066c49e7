/*
 * Closes the BbsReplyPage by calling finish() when the bound view is clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class BbsReplyCloseListener implements View.OnClickListener {
    final BbsReplyPage page;

    BbsReplyCloseListener(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}

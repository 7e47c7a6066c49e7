/*
 * Closes the CommentListActivity by calling finish() when the bound view is clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CommentListCloseListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListCloseListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

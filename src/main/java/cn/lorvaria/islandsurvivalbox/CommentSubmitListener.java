/*
 * Click handler for sending a comment. Input shorter than five characters is refused with a toast,
 * and anything else goes to CommentListActivity.submitComment.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.Toast;

final class CommentSubmitListener implements View.OnClickListener
{
    final CommentListActivity activity;

    CommentSubmitListener(CommentListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Counts the untrimmed text's chars, so "abcd" (4) is refused while five spaces pass.
        if (activity.commentInput.getText().toString().length() < 5)
        {
            Toast.makeText(activity.getApplicationContext(), "\u8bc4\u8bba\u6700\u5c115\u4e2a\u5b57\u54e6", Toast.LENGTH_SHORT).show();
        } else
        {
            CommentListActivity.submitComment(activity);
        }
        // Runs after either branch, so the empty view is reattached on every click.
        activity.commentList.setEmptyView(activity.emptyView);
    }
}

/*
 * Receives the Cyan SDK's answer to a comment submission from CommentListActivity. Both outcomes
 * dismiss the progress dialog and show a short fixed toast. A success also reloads the comments
 * and clears the input.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;

final class CommentRequestListener implements CyanRequestListener
{
    final CommentListActivity activity;

    CommentRequestListener(CommentListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRequestFailed(CyanException cyanException)
    {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "\u8bc4\u8bba\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestSucceeded(Object obj)
    {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "\u8bc4\u8bba\u6210\u529f", Toast.LENGTH_SHORT).show();
        activity.loadComments();
        // The input is cleared only on success, so after a failed request the typed text stays for
        // another try.
        activity.commentInput.setText("");
    }
}

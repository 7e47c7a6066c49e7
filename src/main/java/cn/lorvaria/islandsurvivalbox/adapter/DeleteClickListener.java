/*
 * Handles a tap on a comment's delete icon by showing a confirmation dialog; its positive button
 * sends the delete through ConfirmDeleteListener and its negative button dismisses via
 * CancelDeleteListener.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.AlertDialog;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.Comment;

final class DeleteClickListener implements View.OnClickListener {
    final BbsCommentAdapter adapter;
    private final Comment comment;
    private final int position;

    DeleteClickListener(BbsCommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The comment and position captured at bind time are passed on so the later request and
		// removal target the same row.
		new AlertDialog.Builder(adapter.context).setIcon(R.drawable.disclaimer)
				.setTitle("温馨提示").setMessage("您确定要删除此评论?")
				.setPositiveButton("确定", new ConfirmDeleteListener(this, comment, position))
				.setNegativeButton("取消", new CancelDeleteListener(this)).show();

	}
}

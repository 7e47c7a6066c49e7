/*
 * Runs when the delete dialog is confirmed: builds the delete URL from the comment id and the
 * adapter's tid and pid, and queues a DeleteRequest whose listeners report back to the adapter.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.DialogInterface;

import cn.lorvaria.islandsurvivalbox.data.Comment;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;
    private final Comment comment;
    private final int position;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, Comment comment, int position) {
        this.parent = deleteClickListener;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = "http://bbs.forum.example/api/zhushouapi.php?action=deletecomment&id=" + comment.getId() + "&tid="
                     + parent.adapter.tid + "&pid=" + parent.adapter.pid;
		DeleteRequest request = new DeleteRequest(parent.adapter, url, new DeleteResponseListener(parent.adapter, position),
				new DeleteErrorListener(parent.adapter));
		// Caching is off so no stored response is served for this URL.
		request.setShouldCache(false);
		parent.adapter.requestQueue.add(request);
	}
}

/*
 * Applies a delete outcome when executed: status 1 removes the row, refreshes the list and shows
 * the server's message, any other status shows a failure toast.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class DeleteResult implements UiTask {
	final DeleteResponseListener parent;
	private final int code;
	private final int position;
	private final String message;

	DeleteResult(DeleteResponseListener deleteResponseListener, int code, 
			int position, String message) {
        this.parent = deleteResponseListener;
        this.code = code;
        this.position = position;
        this.message = message;
	}

	@Override
	public void exec() {
		if (code == 1) {
			// remove(int) drops by index and shifts later comments down, so notifyDataSetChanged
			// must follow to redraw the list.
			parent.adapter.comments.remove(this.position);
			parent.adapter.notifyDataSetChanged();
			ToastUtils.show(parent.adapter.context, this.message);
		} else {
			ToastUtils.show(parent.adapter.context, "删除失败!");
		}
	}
}

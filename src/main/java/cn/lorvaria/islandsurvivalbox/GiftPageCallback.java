/*
 * Receives first-page gift list results and hands them to the UI thread as tasks on
 * page.uiHandler: success queues GiftPageUpdateTask, and failure queues GiftPageReloadTask, which
 * calls postNetworkError.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class GiftPageCallback implements DataCallback {

	GiftPageCallback(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onSuccess(Object result) {
		// canLoadMore is set before the task is queued, so GiftPageUpdateTask reads the new value.
		page.canLoadMore = ((Boolean) ((Object[]) result)[1])
				.booleanValue();
		// result is an array of {list, canLoadMore Boolean, status Integer}; the casts throw if a
		// caller sends another shape.
		List list = (List) ((Object[]) result)[0];
		int status = ((Integer) ((Object[]) result)[2]).intValue();
		Message message = Message.obtain();
		message.obj = new GiftPageUpdateTask(this, list, status);
		page.uiHandler.sendMessage(message);
	}

	@Override
	public void onFailure() {
		Message message = Message.obtain();
		message.obj = new GiftPageReloadTask(this);
		page.uiHandler.sendMessage(message);
	}
}

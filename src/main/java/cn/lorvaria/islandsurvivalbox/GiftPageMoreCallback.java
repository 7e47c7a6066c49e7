package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

/**
 * Result of a next-page load. canLoadMore is updated here and the whole payload goes to
 * GiftPageMoreUpdateTask; a failure gives the page back, as GiftPageScrollError does.
 */
final class GiftPageMoreCallback implements DataCallback {

	GiftPageMoreCallback(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;


	@Override
	public void onSuccess(Object result) {
		page.canLoadMore = ((Boolean) ((Object[]) result)[1])
				.booleanValue();
		int status = ((Integer) ((Object[]) result)[2]).intValue();
		Message message = Message.obtain();
		message.obj = new GiftPageMoreUpdateTask(this, status, result);
		page.uiHandler.sendMessage(message);
	}

	@Override
	public void onFailure() {
		page.pageIndex = page.pageIndex - 1;
		page.canLoadMore = true;
	}
}

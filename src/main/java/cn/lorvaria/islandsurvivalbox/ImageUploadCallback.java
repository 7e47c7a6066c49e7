/*
 * Receives the image upload result. On success the returned ids are stored as imageIds and the
 * post is sent with them; on failure a task posted to the page handler shows a toast.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class ImageUploadCallback implements DataCallback {
	final ImageUploadThread thread;

	ImageUploadCallback(ImageUploadThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onFailure() {
		Message ms = Message.obtain();
		ms.obj = new ImageUploadFailedTask(this);
		thread.page.handler.sendMessage(ms);
	}

	@Override
	public final void onSuccess(Object obj) {
		thread.page.imageIds = ((StringBuffer) obj).toString();
		BbsFatiePage.sendPost(thread.page, thread.page.imageIds);
	}
}

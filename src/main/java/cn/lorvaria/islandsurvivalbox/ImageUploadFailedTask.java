/*
 * Shows a toast saying the image upload failed; it runs from the page handler and is posted by the
 * upload callback's failure path.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ImageUploadFailedTask implements UiTask {
	final ImageUploadCallback callback;

	ImageUploadFailedTask(ImageUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void exec() {
		ToastUtils.show(this.callback.thread.page, "图片上传失败");
	}
}

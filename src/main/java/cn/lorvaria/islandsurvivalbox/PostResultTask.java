/*
 * Acts on the post result. Status 1 opens the board for the same forum, clears the picked images
 * and closes the form, showing the server's message as a toast; any other status shows a fixed
 * failure toast.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.FileUtils;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class PostResultTask implements UiTask {
	final PostResultListener listener;
	private final Object[] result;

	PostResultTask(PostResultListener listener, Object[] result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public final void exec() {
		int status = (Integer) this.result[0];
		String msg = (String) this.result[1];

		// Only 1 counts as success; any other value, including 0, shows the fixed failure message
		// instead of the server's text.
		if (status == 1) {
			Intent intent = new Intent(listener.page, BbsPage.class);
			intent.putExtra("fid", listener.page.forumId);
			listener.page.startActivity(intent);

			// Picked-image state is static on PickedImages, so it is reset here so it does not carry into
			// the next post form.
			if ((PickedImages.bitmaps != null) && (PickedImages.bitmaps.size() > 0)) {
				PickedImages.bitmaps.clear();
				PickedImages.paths.clear();
				PickedImages.decodedCount = 0;
				FileUtils.deleteDir();
			}

			listener.page.finish();

			ToastUtils.show(listener.page, msg);

			listener.page.finish();
		} else {
			ToastUtils.show(listener.page, "发送帖子失败请查明具体原因!");
		}
	}
}

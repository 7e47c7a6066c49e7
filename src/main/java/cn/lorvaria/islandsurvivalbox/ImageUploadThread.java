/*
 * Runs the upload of every path in PickedImages.paths for the page's user on its own thread. The
 * result goes to ImageUploadCallback, which sends the post or reports the failure.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

final class ImageUploadThread extends Thread {
	final BbsFatiePage page;

	ImageUploadThread(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		DataGetterImpl dataGetterImpl = new DataGetterImpl();
		DataCallback callback = new ImageUploadCallback(this);
		dataGetterImpl.getPostImageIds(PickedImages.paths, callback, page.userId);
	}
}

package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGeterImpl;

/**
 * Runs the image upload off the UI thread; the result comes back through ImageUploadCallback.
 */
final class ImageUploadThread extends Thread {
	final BbsFatiePage page;

	ImageUploadThread(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		DataGeterImpl dataGeterImpl = new DataGeterImpl();
		DataCallback callback = new ImageUploadCallback(this);
		dataGeterImpl.getPostImageIds(PickedImages.paths, callback, page.userId);
	}
}

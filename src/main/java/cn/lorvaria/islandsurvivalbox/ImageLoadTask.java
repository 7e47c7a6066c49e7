package cn.lorvaria.islandsurvivalbox;

import android.graphics.Bitmap;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.FileUtils;

import java.io.IOException;

/**
 * Loads the picked paths in PickedImages.paths into PickedImages.bitmaps, using PickedImages.decodedCount as the index of the next path
 * to load.
 */
final class ImageLoadTask implements Runnable {
	final BbsFatiePage.GridAdapter adapter;

	ImageLoadTask(BbsFatiePage.GridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		while (true) {
			// When every path is loaded, one last refresh message is sent and the loop ends.
			if (PickedImages.decodedCount == PickedImages.paths.size()) {
				Message message = new Message();
				message.what = 1;
				this.adapter.handler.sendMessage(message);
				break;
			}
			try {
				String path = PickedImages.paths.get(PickedImages.decodedCount);

				Bitmap bitmap = PickedImages.decodeScaledDown(path);
				PickedImages.bitmaps.add(bitmap);
				// The saved name is the part after the last slash up to its last dot, so
				// /a/b/photo.jpg is saved as photo and a name with no dot is kept whole.
				String name = path.substring(path.lastIndexOf("/") + 1);
				if (name.lastIndexOf(".") > 0)
					name = name.substring(0, name.lastIndexOf("."));
				FileUtils.saveBitmap(bitmap, name);
				PickedImages.decodedCount += 1;
				Message message = new Message();
				message.what = 1;
				this.adapter.handler.sendMessage(message);
			} catch (IOException e) {
				// A path that can't be read is dropped, so the paths stay in step with the bitmaps
				// and the loop goes on to the next one.
				PickedImages.paths.remove(PickedImages.decodedCount);
				e.printStackTrace();
			}
		}
	}
}

/*
 * Handler bound to ImageGridPage that shows a fixed toast when it receives what 0; messages with
 * other codes are ignored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ImageLimitHandler extends Handler {

	ImageLimitHandler(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// 400 is passed directly as the toast duration instead of a LENGTH constant.
			Toast.makeText(activity, "\u6700\u591A\u9009\u62E99\u5F20\u56FE\u7247", 400)
					.show();
			break;
		}
	}

}

/*
 * Shows a long toast saying the post failed and asking the user to check whether the network
 * works.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class PostFailedToast implements UiTask {
	final BbsFatiePage page;

	PostFailedToast(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void exec() {
		Toast.makeText(page, "发帖失败，请检查网络是否正常", Toast.LENGTH_LONG).show();
	}
}

package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Handler-posted step that calls postNetworkError after a failed list load.
 */
final class GiftPageReloadTask implements UiTask {

	@Override
	public void exec() {
		parent.page.postNetworkError();
	}

	final GiftPageCallback parent;

	GiftPageReloadTask(GiftPageCallback parent) {
		this.parent = parent;
	}
}

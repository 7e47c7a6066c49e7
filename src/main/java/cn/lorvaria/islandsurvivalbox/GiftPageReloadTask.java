package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Handler-posted step that calls postUiMessage after a failed list load.
 */
final class GiftPageReloadTask implements UiTask {

	@Override
	public void exec() {
		parent.page.postUiMessage();
	}

	final GiftPageCallback parent;

	GiftPageReloadTask(GiftPageCallback parent) {
		this.parent = parent;
	}
}

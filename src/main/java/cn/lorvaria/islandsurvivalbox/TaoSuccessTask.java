package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Runs from the activity's handler. songs must hold at least three entries, because the index can
 * reach 2.
 */
final class TaoSuccessTask implements UiTask {
	TaoSuccessTask(TaoCallback callback, String as[]) {
		this.callback = callback;
		this.songs = as;
	}

	final TaoCallback callback;

	private final String songs[];

	@Override
	public void exec() {
		// picks one of the first three codes at random
		int i = (int) (3D * Math.random());
		GiftDetailActivity.showCardResult(callback.activity,
				songs[i], callback.activity.giftData.getTitle());
	}

}

package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Runs from the activity's handler. codes must hold at least three entries, because the index can
 * reach 2.
 */
final class TaoSuccessTask implements UiTask {
	TaoSuccessTask(TaoCallback callback, String[] codes) {
		this.callback = callback;
		this.codes = codes;
	}

	final TaoCallback callback;

	private final String[] codes;

	@Override
	public void exec() {
		// picks one of the first three codes at random
		int index = (int) (3D * Math.random());
		GiftDetailActivity.showCardResult(callback.activity,
				codes[index], callback.activity.giftData.getTitle());
	}

}

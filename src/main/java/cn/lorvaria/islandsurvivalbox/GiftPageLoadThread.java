/*
 * Worker thread for the first gift-list load: when connected it requests data into
 * page.listCallback, otherwise it calls page.postNetworkError.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.NetTool;

final class GiftPageLoadThread extends Thread {

	GiftPageLoadThread(GiftPage page) {
		super();
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void run() {
		if (NetTool.isConnecting(page))
			page.requestGiftListData(page.listCallback);
		else
			page.postNetworkError();
	}
}

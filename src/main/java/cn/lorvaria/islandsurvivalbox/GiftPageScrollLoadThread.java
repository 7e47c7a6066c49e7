package cn.lorvaria.islandsurvivalbox;

/**
 * Pre-API-14 path that loads the next page into moreCallback on a worker thread.
 */
final class GiftPageScrollLoadThread extends Thread {

	GiftPageScrollLoadThread(GiftPageScrollListener scrollListener) {
		super();
		this.scrollListener = scrollListener;
	}

	final GiftPageScrollListener scrollListener;

	@Override
	public void run() {
		scrollListener.page.requestGiftListData(scrollListener.page.moreCallback);
	}

}

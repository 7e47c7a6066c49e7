package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.NetTool;

final class NetCheckThread extends Thread {
	final SWMapPage page;

	@Override
	public final void run() {
		// requestPage runs on this worker thread; only the offline view changes go through
		// page.handler.
		if (NetTool.isConnecting(page))
			page.requestPage();
		else {
			Message msg = Message.obtain();
			msg.obj = new ShowOfflineTask(this);
			page.handler.sendMessage(msg);
		}
	}

	NetCheckThread(SWMapPage swMapPage) {
		page = swMapPage;
	}
}

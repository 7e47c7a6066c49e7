package cn.lorvaria.islandsurvivalbox.download;

import android.content.Context;

/**
 * Holds the one download list that the resource lists and their rows share.
 */
public final class DownloadService {
	private static DownloadManager downloadManager;

	private DownloadService() {
	}

	public static synchronized DownloadManager getDownloadManager(Context context) {
		if (downloadManager == null) {
			downloadManager = new DownloadManager(context.getApplicationContext());
		}
		return downloadManager;
	}
}

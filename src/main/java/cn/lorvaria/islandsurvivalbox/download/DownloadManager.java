/*
 * Keeps an in-memory list of downloads in step with the DbUtils table. The constructor loads every
 * saved row, addNewDownload starts an HttpUtils download and records it, removeDownload cancels
 * and deletes it, and backupDownloadInfoList writes back every entry's current state. Each running
 * download reports through a ManagerCallBack. That callback updates its DownloadInfo, saves it
 * while it is still listed, and then forwards the event to the list's callback.
 */
package cn.lorvaria.islandsurvivalbox.download;

import android.content.Context;

import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download list, kept in the db so finished files are known after a restart. Entries are
 * found by the name given to addNewDownload.
 */
public class DownloadManager {
	/**
	 * Rows loaded at startup have a null handler, so removeDownload only drops them from the list
	 * and the db.
	 */
	private final List<DownloadInfo> downloadInfoList;
	private final DbUtils db;

	/**
	 * Package-private, so only classes in this package, such as DownloadService, can build it. A
	 * failed read is logged, and the manager starts with an empty list instead of throwing.
	 */
	DownloadManager(Context context) {
		db = DbUtils.create(context);
		List<DownloadInfo> saved;
		try {
			saved = db.findAll(DownloadInfo.class);
		} catch (DbException e) {
			LogUtils.e(e.getMessage(), e);
			saved = null;
		}
		downloadInfoList = saved != null ? saved : new ArrayList<DownloadInfo>();
	}

	/**
	 * Linear scan that returns the first entry whose fileName equals name. A null name never
	 * matches.
	 */
	public DownloadInfo getDownloadInfo(String name) {
		for (DownloadInfo info : downloadInfoList) {
			if (name != null && name.equals(info.getFileName())) {
				return info;
			}
		}
		return null;
	}

	public void addNewDownload(String url, String fileName, String target, boolean autoResume,
			boolean autoRename, RequestCallBack<File> callback) throws DbException {
		// A new try of the same name replaces the old entry, since rows find it by name.
		DownloadInfo old = getDownloadInfo(fileName);
		if (old != null) {
			removeDownload(old);
		}
		DownloadInfo info = new DownloadInfo();
		info.setDownloadUrl(url);
		info.setFileName(fileName);
		info.setFileSavePath(target);
		info.setAutoResume(autoResume);
		info.setAutoRename(autoRename);
		// The caller's callback is wrapped before the download starts. Events that arrive before
		// info is added to the list below are forwarded but not saved, because save checks list
		// membership.
		HttpHandler<File> handler = new HttpUtils().download(url, target, autoResume, autoRename,
				new ManagerCallBack(info, callback));
		info.setHandler(handler);
		info.setState(handler.getState());
		downloadInfoList.add(info);
		// A DbException thrown here comes after the download has already started and been listed.
		db.saveOrUpdate(info);
	}

	/**
	 * A save that arrives after this removal finds the entry gone from the list, so it does not
	 * write the entry back into the db.
	 */
	public void removeDownload(DownloadInfo info) throws DbException {
		HttpHandler<File> handler = info.getHandler();
		if (handler != null) {
			handler.cancel();
		}
		downloadInfoList.remove(info);
		db.delete(info);
	}

	/**
	 * Refreshes the state of each entry that has a handler, then writes every entry, including
	 * those without one, in a single saveOrUpdateAll.
	 */
	public void backupDownloadInfoList() throws DbException {
		for (DownloadInfo info : downloadInfoList) {
			HttpHandler<File> handler = info.getHandler();
			if (handler != null) {
				info.setState(handler.getState());
			}
		}
		db.saveOrUpdateAll(downloadInfoList);
	}

	/**
	 * Keeps the entry up to date and hands each event on to the list's callback. The row's tag
	 * is set on this callback but read by the base one, so it is handed on too.
	 */
	public class ManagerCallBack extends RequestCallBack<File> {
		private final DownloadInfo downloadInfo;
		/**
		 * This is not final because ResManageAdapter attaches its own callback later through
		 * setBaseCallBack when this one is null.
		 */
		private RequestCallBack<File> baseCallBack;

		ManagerCallBack(DownloadInfo downloadInfo, RequestCallBack<File> baseCallBack) {
			this.downloadInfo = downloadInfo;
			this.baseCallBack = baseCallBack;
		}

		public RequestCallBack<File> getBaseCallBack() {
			return baseCallBack;
		}

		public void setBaseCallBack(RequestCallBack<File> baseCallBack) {
			this.baseCallBack = baseCallBack;
			// The tag set earlier is copied across, so the new base callback sees the current row
			// holder at once.
			if (baseCallBack != null) {
				baseCallBack.setUserTag(userTag);
			}
		}

		@Override
		public Object getUserTag() {
			// Reads from the base callback when there is one, because setUserTag keeps the two
			// tags equal.
			return baseCallBack != null ? baseCallBack.getUserTag() : userTag;
		}

		@Override
		public void setUserTag(Object userTag) {
			this.userTag = userTag;
			if (baseCallBack != null) {
				baseCallBack.setUserTag(userTag);
			}
		}

		/** Copies the handler's state into the entry and saves it. */
		private void save() {
			HttpHandler<File> handler = downloadInfo.getHandler();
			if (handler != null) {
				downloadInfo.setState(handler.getState());
			}
			try {
				// The contains check stops a removed entry, or one not yet added, from being
				// written into the db.
				if (downloadInfoList.contains(downloadInfo)) {
					db.saveOrUpdate(downloadInfo);
				}
			} catch (DbException e) {
				LogUtils.e(e.getMessage(), e);
			}
		}

		@Override
		public void onStart() {
			// Every event saves first and forwards second, so the base callback sees an entry
			// whose stored state already matches the handler.
			save();
			if (baseCallBack != null) {
				baseCallBack.onStart();
			}
		}

		@Override
		public void onCancelled() {
			save();
			if (baseCallBack != null) {
				baseCallBack.onCancelled();
			}
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			// Total and current go into the entry before saving, so the stored progress matches
			// what the list is told.
			downloadInfo.setFileLength(total);
			downloadInfo.setProgress(current);
			save();
			if (baseCallBack != null) {
				baseCallBack.onLoading(total, current, isUploading);
			}
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			save();
			if (baseCallBack != null) {
				baseCallBack.onSuccess(responseInfo);
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			save();
			if (baseCallBack != null) {
				baseCallBack.onFailure(error, msg);
			}
		}
	}
}

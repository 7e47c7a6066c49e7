/*
 * Receives download events for one request and redraws the list row tied to it:
 * ResManageAdapter.getView stores a WeakReference to the row's DownloadItemViewHolder as the
 * callback's userTag, and every event calls refresh on that holder if it is still reachable.
 * Success and failure also show a toast through the adapter's context.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

	/**
	 * 下载监听
	 */
	class DownloadRequestCallBack extends RequestCallBack<File> {
		
		final ResManageAdapter adapter;
		private DownloadInfo downloadInfo;
		 private NewsRaiders news;
		DownloadRequestCallBack(ResManageAdapter adapter) {
			this.adapter = adapter;
		}

		/**
		 * Does nothing when no tag was set or the holder has been garbage-collected, so events for
		 * rows no longer shown are dropped.
		 */
		private void refreshListItem() {
			if(null!=userTag){
				WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
				DownloadItemViewHolder holder = tag.get();
				if (holder != null) {
	                    holder.refresh();
	                }
			}
		}

		@Override
		public void onStart() {
			refreshListItem();
		}

		@Override
		public void onCancelled() {
			refreshListItem();
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			LogUtils.i("下载中..............");
			refreshListItem();
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			refreshListItem();
			ToastUtils.show(adapter.context,"文件下载到："+ResManageAdapter.downPath+"目录下");
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			ToastUtils.show(adapter.context, msg);
			refreshListItem();
		}

	}

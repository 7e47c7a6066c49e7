package cn.lorvaria.islandsurvivalbox.adapter;

import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Turns every download event into a redraw of the row held in userTag. The redraw reads the state
 * from that holder's DownloadInfo.
 */
class DownloadRequestCallBack extends RequestCallBack<File> {

	final ResManagerPngAdapter adapter;
	private DownloadInfo downloadInfo;
	private NewsRaiders news;

	DownloadRequestCallBack(ResManagerPngAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	private void refreshListItem() {
		// userTag is set only when getView binds a row. It is null before that, and the weak
		// reference is empty once the holder is collected; both cases skip the redraw.
		if (userTag == null)
			return;
		WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
		DownloadItemViewHolder holder = tag.get();
		if (holder != null) {
			holder.refresh();
		}
	}

	@Override
	public void onCancelled() {
		refreshListItem();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The message is shown as-is and can be null or empty.
		ToastUtils.show(adapter.context, msg);
		refreshListItem();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		LogUtils.i("下载中..............");
		refreshListItem();
	}

	@Override
	public void onStart() {
		refreshListItem();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		refreshListItem();
		// The toast names only the directory, not the file name.
		ToastUtils.show(adapter.context,
				"文件下载到：" + ResManagerPngAdapter.downPath + "目录下");
	}
}

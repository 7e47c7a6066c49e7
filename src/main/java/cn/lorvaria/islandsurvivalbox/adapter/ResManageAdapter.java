/*
 * Feeds a ListView with NewsRaiders entries, each paired with the DownloadInfo the shared
 * DownloadManager holds under the entry's title. getView inflates or recycles a row, lets its
 * DownloadItemViewHolder draw the state, then links a running request's callback to that holder so
 * progress events redraw the row. Downloaded files go under downPath, which holder and callback
 * read statically.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.download.DownloadManager;
import cn.lorvaria.islandsurvivalbox.download.DownloadManager.ManagerCallBack;
import cn.lorvaria.islandsurvivalbox.download.DownloadService;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载的适配器
 */
public class ResManageAdapter extends BaseAdapter {

	/**
	 * 下载器
	 */
	DownloadManager downloadManager;
	DbUtils db;
	public static Map<String, HttpHandler<File>> map = new HashMap<String, HttpHandler<File>>();
	/**
	 * Root of every target path; holders append the .scworld file name directly, so it must end
	 * with a slash.
	 */
	public static String downPath = Environment.getExternalStorageDirectory()+"/Survivalcraft/";
	private List<NewsRaiders> list;
	Context context;
	private Handler messageHandler;
	

	public ResManageAdapter(Context context, List<NewsRaiders> list) {
		this.list = list;
		this.context = context;
		// Used by the holder to save a record's SUCCESS state before opening the game.
		this.db = DbUtils.create(context);
		messageHandler = new MainHandler(Looper.getMainLooper());
		this.downloadManager = DownloadService.getDownloadManager(context);
	}


	@Override
	public int getCount() {
		// A null list shows as empty.
		return list != null?list.size() : 0;
	}
	
	/**
	 * 获取下载地址
	 * @param aid
	 * @param token
	 * @return
	 */
	public static String getDownloadUrl(int aid,String token) {
		return "http://market.example/index.php?m=android&a=download&aid=" + aid+"&token="+token;
	}
	@Override
	public Object getItem(int position) {
		return list != null?list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids change when the list changes.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsRaiders news = list.get(position);
		// Looked up by title, the same key the holders pass to addNewDownload.
		DownloadInfo downloadInfo = downloadManager.getDownloadInfo(news.getTitle());
		DownloadItemViewHolder holder = null;
		
		// New rows get a holder whose views ViewUtils injects before refresh; recycled rows reuse
		// the tagged holder and rebind it through update.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_download_item, null);
			holder =new DownloadItemViewHolder(this, downloadInfo,news);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
			holder.refresh();
		}else {
			holder = (DownloadItemViewHolder) convertView.getTag();
			holder.update(downloadInfo,news);
		}
		
		
		//设置监听 在下载中要用到
		if (downloadInfo != null) {
			HttpHandler<File> handler = downloadInfo.getHandler();
			if (handler != null) {
				RequestCallBack<File> callBack = handler.getRequestCallBack();
				// A ManagerCallBack without an inner callback gets a DownloadRequestCallBack so
				// that events reach the row.
				if (callBack instanceof ManagerCallBack) {
					ManagerCallBack managerCallBack = (ManagerCallBack) callBack;
					if (managerCallBack.getBaseCallBack() == null) {
						managerCallBack.setBaseCallBack(new DownloadRequestCallBack(this));
					}
				}
				// Set on every bind so the callback refreshes the holder currently showing this
				// entry; the WeakReference keeps the callback from holding the holder alive.
				callBack.setUserTag(new WeakReference<DownloadItemViewHolder>(holder));
			}else{
				// No running request will send events, so the row is redrawn here instead.
				holder.refresh();
			}
		}else{
			holder.refresh();
		}
		
		
		
		return convertView;
	}

}

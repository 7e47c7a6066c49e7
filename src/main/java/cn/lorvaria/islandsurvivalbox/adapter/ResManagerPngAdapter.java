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
 * Adapter for the downloadable items. getView ties each visible row's holder to its item's
 * download callback, so that progress events redraw that row.
 */
public class ResManagerPngAdapter extends BaseAdapter {

	Context context;
	private List<NewsRaiders> list;
	DownloadManager downloadManager;
	private Handler messageHandler;
	public static Map<String, HttpHandler<File>> map = new HashMap<String, HttpHandler<File>>();
	/**
	 * Download directory shared by every row and callback. It is computed once, when the class
	 * loads.
	 */
	public static String downPath = Environment.getExternalStorageDirectory()
			+ "/Survivalcraft/";
	
	  DbUtils db ;  

	public ResManagerPngAdapter(Context context, List<NewsRaiders> list) {
		this.list = list;
		this.context = context;		
		db = DbUtils.create(context);
		// Bound to the main looper, so messages posted here run on the UI thread whatever thread
		// posts them.
		messageHandler = new MainHandler(Looper.getMainLooper());
		downloadManager = DownloadService.getDownloadManager(context);
	}

	public static String getDowmloadUrl(int aid, String token) {
		return "http://marketapi.example/index.php?m=android&a=download&aid="
				+ aid + "&token=" + token;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return list != null ? list.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		DownloadItemViewHolder holder = null;	
		NewsRaiders news = list.get(index);
		// The download record is looked up by item title, so the title is the key linking a row to
		// its download.
		DownloadInfo downloadInfo = downloadManager.getDownloadInfo(news
				.getTitle());
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.packlist_item, null);
			holder = new DownloadItemViewHolder(this, downloadInfo, news);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
			// Views are null until ViewUtils.inject fills the holder, so the first refresh must
			// come after injection.
			holder.refresh();
		} else {
			holder = (DownloadItemViewHolder) convertView.getTag();
			holder.update(downloadInfo, news);
		}
		
		HttpHandler<File> handler = downloadInfo != null ? downloadInfo
				.getHandler() : null;
		if (handler != null) {
			RequestCallBack<File> callBack = handler.getRequestCallBack();
			if (callBack instanceof DownloadManager.ManagerCallBack) {
				DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callBack;
				// A callback is only attached when none is set, so repeated getView calls keep the
				// one already there.
				if (managerCallBack.getBaseCallBack() == null) {
					managerCallBack
							.setBaseCallBack(new DownloadRequestCallBack(this));
				}
			}
			// The weak tag is set again on every getView, so events reach whichever holder shows
			// this item now. A holder that has gone out of use can still be collected.
			callBack.setUserTag(new WeakReference<DownloadItemViewHolder>(
					holder));
		} else {
			// With no live handler, no callback will redraw this row, so it is drawn here.
			holder.refresh();
		}
		return convertView;
	}

}

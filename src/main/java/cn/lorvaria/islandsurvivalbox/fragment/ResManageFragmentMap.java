/*
 * Shows a paged list of resources of one type with pull-down refresh, optionally narrowed by a
 * filter key. The first load is unfiltered with an empty key. `setParams` restarts from page 1
 * with a key, and `applyResponse` passes the refresh flag, filter flag and key to a
 * `ResManageResultApplier` on the main thread. It shares the adapter redraw on resume and the
 * download-list backup on destroy with `ResFragment`.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.adapter.ResManageAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.download.DownloadManager;
import cn.lorvaria.islandsurvivalbox.download.DownloadService;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResManageFragmentMap extends Fragment {

	private View rootView;
	DropDownListView listView;
	ResManageAdapter adapter;
	Handler uiHandler;
	RequestQueue requestQueue;
	ProgressBar progressBar;
	List<NewsRaiders> newsList;
	/**
	 * Page counter for the load tasks; `setParams` resets it to 1.
	 */
	public int pageNo = 1;
	int typeId;
	boolean hasNextPage = false;
	/**
	 * Stays false for the first load; only `setParams` turns it on.
	 */
	boolean isFiltered = false;
	/**
	 * Empty until `setParams` stores a key.
	 */
	String filterKey = "";
	private DownloadManager downloadManager;

	/** 解析列表数据并交给主线程更新界面 */
	static void applyResponse(ResManageFragmentMap fragment, boolean refresh, boolean filtered, JSONObject object, String key) {
		Object[] result = ApiJsonParser.parseNewsListResult(object);
		fragment.hasNextPage = (Boolean) result[0];
		Message message = Message.obtain();
		message.obj = new ResManageResultApplier(fragment, result, refresh, filtered, key);
		fragment.uiHandler.sendMessage(message);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.v4_reslist_index, container, false);
		ViewUtils.inject(getActivity());
		downloadManager = DownloadService.getDownloadManager(getActivity());
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		newsList = new ArrayList<NewsRaiders>();
		// A missing "typeid" gives 0.
		typeId = getArguments().getInt("typeid");
		listView = (DropDownListView) rootView.findViewById(R.id.kz_item);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		listView.setOnItemClickListener(new ResManageItemClickListener(this));
		try {
			// Unlike `ResFragment`, this passes false here and sets no bottom listener, so pages
			// come only from refresh and `setParams`.
			listView.setDropDownStyle(false);
			listView.setOnDropDownListener(new ResManageRefreshListener(this));
		} catch (Exception e) {
		}
		// First load: refresh on, filter off, empty key.
		new ResManageLoadTask(this, true, false, "").execute();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (adapter != null && downloadManager != null) {
				// 保存下载列表
				downloadManager.backupDownloadInfoList();
			}
		} catch (DbException e) {
			LogUtils.e(e.getMessage(), e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ResManageFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResManageFragment");
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * Replies are posted through `uiHandler`, which only exists after `onCreateView`, so call this
	 * once the view is built. Whatever page was reached, the query starts again at page 1 with the
	 * new key.
	 */
	public void setParams(String key) {
		pageNo = 1;
		filterKey = key;
		isFiltered = true;
		new ResManageLoadTask(this, true, true, key).execute();
	}
}

/*
 * Shows a paged list of image resources of one type with pull-down refresh and an optional filter
 * key. Replies go through `applyResponse` to a `PngPageUpdater` on the main thread. `setParams`
 * restarts from page 1 with a key. Unlike `ResManageFragmentMap`, the list setup is not wrapped in
 * a try block, so a failure there propagates out of `onCreateView`.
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
import cn.lorvaria.islandsurvivalbox.adapter.ResManagerPngAdapter;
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

public class ResManageFragmentPng extends Fragment {

	private View rootView;
	DropDownListView listView;
	ResManagerPngAdapter adapter;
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
	 * False for the first load; only `setParams` sets it.
	 */
	boolean isFiltered = false;
	/**
	 * Empty until `setParams` stores a key.
	 */
	String filterKey = "";
	private DownloadManager downloadManager;

	/** 解析列表数据并交给主线程更新界面 */
	static void applyResponse(ResManageFragmentPng fragment, boolean refresh, boolean filtered, JSONObject object, String key) {
		Object[] result = ApiJsonParser.parseNewsListResult(object);
		fragment.hasNextPage = (Boolean) result[0];
		Message message = Message.obtain();
		message.obj = new PngPageUpdater(fragment, result, refresh, filtered, key);
		fragment.uiHandler.sendMessage(message);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_minecraftpng_list, container, false);
		ViewUtils.inject(getActivity());
		downloadManager = DownloadService.getDownloadManager(getActivity());
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		newsList = new ArrayList<NewsRaiders>();
		// A missing "typeid" gives 0.
		typeId = getArguments().getInt("typeid");
		listView = (DropDownListView) rootView.findViewById(R.id.kz_item);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		// Any exception from these list calls ends `onCreateView`, so no load task is started.
		listView.setDropDownStyle(false);
		listView.setOnDropDownListener(new PngRefreshListener(this));
		listView.setOnItemClickListener(new PngItemClickListener(this));
		// First load: refresh on, filter off, empty key.
		new PngPageLoadTask(this, true, false, "").execute();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Skipped while `adapter` is null; a `DbException` is logged and not rethrown.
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
		// Reported under the page name "ResManageFragment", the same name `ResManageFragmentMap`
		// uses.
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
	 * Replies are posted through `uiHandler`, which is created in `onCreateView`, so call this
	 * after the view exists; the query restarts at page 1 with the new key.
	 */
	public void setParams(String key) {
		pageNo = 1;
		filterKey = key;
		isFiltered = true;
		new PngPageLoadTask(this, true, true, key).execute();
	}
}

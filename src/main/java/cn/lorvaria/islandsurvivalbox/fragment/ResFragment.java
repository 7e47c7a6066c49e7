/*
 * Shows a paged list of resources of one type in a `DropDownListView` with pull-down refresh and
 * load-more at the bottom. `ResListLoadTask` starts the first load with the refresh flag set.
 * Replies pass through `applyResponse`, which records whether another page exists and sends a
 * `ResListResultApplier` to the main-thread handler for the list update. On resume the adapter is
 * told to redraw, and on destroy the download manager's list is backed up once an adapter exists.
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

public class ResFragment extends Fragment {

	private View rootView;
	DropDownListView listView;
	ResManageAdapter adapter;
	Handler uiHandler;
	RequestQueue requestQueue;
	ProgressBar progressBar;
	List<NewsRaiders> newsList;
	/**
	 * Page counter for the load tasks; it starts at 1.
	 */
	public int pageNo = 1;
	int typeId;
	/**
	 * False until the first reply says there is another page.
	 */
	boolean hasNextPage = false;
	private DownloadManager downloadManager;

	/** 解析列表数据并交给主线程更新界面 */
	static void applyResponse(ResFragment fragment, boolean refresh, JSONObject object) {
		Object[] result = ApiJsonParser.parseNewsListResult(object);
		// A null first result would throw on unboxing here, before any message is sent.
		fragment.hasNextPage = (Boolean) result[0];
		Message message = Message.obtain();
		message.obj = new ResListResultApplier(fragment, result, refresh);
		fragment.uiHandler.sendMessage(message);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_reslist, container, false);
		// Injection targets the host activity, not this fragment.
		ViewUtils.inject(getActivity());
		downloadManager = DownloadService.getDownloadManager(getActivity());
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		newsList = new ArrayList<NewsRaiders>();
		// A missing "typeid" gives 0, which is then used for every request.
		typeId = getArguments().getInt("typeid");
		listView = (DropDownListView) rootView.findViewById(R.id.kz_item);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		listView.setOnItemClickListener(new ResItemClickListener(this));

		// If any listener setup throws, the stack trace is printed and the first load below still
		// starts.
		try {
			listView.setDropDownStyle(true);
			listView.setOnBottomStyle(true);
			listView.setOnDropDownListener(new ResRefreshListener(this));
			listView.setOnBottomListener(new ResLoadMoreListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		new ResListLoadTask(this, true).execute();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The backup is skipped while `adapter` is still null; a `DbException` is logged and
			// not rethrown.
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
		MobclickAgent.onPageEnd("ResFragment");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("ResFragment");
		// Redraws rows from the adapter's current data each time the page comes back into view.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
}

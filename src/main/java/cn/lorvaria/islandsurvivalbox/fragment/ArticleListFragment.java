/*
 * Shows one category of articles as a list: when the view is created it queues a cached Volley
 * request for the first page of 20 articles of `typeId` on the application-wide queue. It then
 * attaches the item-click and scroll listeners that drive the rest of the list. `typeId` is read
 * from the arguments in `setArguments`, so the arguments must be set before `onCreateView` builds
 * the request URL. Analytics page start and end are reported under the name "KZFragment".
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.adapter.FeaturedNewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略资讯列表
 */
@SuppressLint("ValidFragment")
public final class ArticleListFragment extends Fragment {

	private View rootView;
	/**
	 * Not created here; `onCreateView` takes the shared `MainApplication.queue`.
	 */
	RequestQueue requestQueue;
	/**
	 * Taken from the "type" argument and put straight into the request URL; if no arguments were
	 * set it stays 0.
	 */
	int typeId;
	View loadingView;
	ListView listView;
	/**
	 * canLoadMore and page track paging. page starts at 1 to match the first request.
	 */
	boolean canLoadMore = true;
	boolean hasMore = true;
	int page = 1;
	/**
	 * Created in `onCreateView` on the main looper, so it is null before the view exists.
	 */
	Handler uiHandler;
	/**
	 * Replaced by a new empty list on every `onCreateView`, so a recreated view starts with no
	 * items.
	 */
	List<NewsRaiders> newsList;
	FeaturedNewsAdapter adapter;
	RelativeLayout footerLayout;
	RelativeLayout headerLayout;

	/**
	 * Wraps a `ListShowEmptyCallback` in a message for the main-thread handler; calling it before
	 * `onCreateView` throws a NullPointerException because `uiHandler` is still null.
	 */
	public void postUpdateMessage() {
		Message msg = Message.obtain();
		msg.obj = new ListShowEmptyCallback(this);
		uiHandler.sendMessage(msg);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_xwlist2, container, false);
		// Bound to the main looper, so messages sent from any thread are handled on the UI thread.
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		newsList = new ArrayList<NewsRaiders>();
		footerLayout = (RelativeLayout) rootView.findViewById(R.id.loadings);
		listView = (ListView) rootView.findViewById(R.id.article_list);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.head);
		loadingView = rootView.findViewById(R.id.ovalullistPb);
		// The page number is fixed at 1 here, in step with the starting value of `page`; the page
		// size is 20.
		JsonObjectRequest queueRequest = new ListLoadRequest(this, "http://zhushouapi.lorvaria.cn/index.php?m=Article&a=lists&pageSize=20&page=1&typeid=" + typeId, new ListLoadResponseListener(this), new ListLoadErrorListener(this));
		// With caching on, Volley may answer a repeated request from its cache instead of the
		// network.
		queueRequest.setShouldCache(true);
		requestQueue.add(queueRequest);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnScrollListener(new ArticleScrollListener(this));
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with `onPageStart` in `onResume` so the analytics page time covers only the
		// visible period.
		MobclickAgent.onPageEnd("KZFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("KZFragment");
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// `args` must be non-null or this throws; a Bundle without "type" yields 0.
		typeId = args.getInt("type");
	}
}

/*
 * Builds the news tab. onCreateView inflates the layout, binds six tiles and the news list, and
 * gives each tile a click listener that holds this fragment. For one distribution channel, read
 * from manifest meta-data, a label gets different text. Before the view is returned it starts an
 * ArticleLoadTask given this fragment, so that task can reach the package-private list, adapter,
 * handler and queue fields. The handler is bound to the main looper, and the request queue is the
 * one kept on MainApplication.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import java.util.List;

public final class NewsFragment extends Fragment {
	DropDownListView newsListView;
	Handler handler;
	RequestQueue requestQueue;
	List<NewsRaiders> newsList;
	NewsAdapter newsAdapter;
	/**
	 * currentPage starts at 1. It and loading are package-private, so other classes in this
	 * package, such as the task started below, can reach them.
	 */
	int currentPage = 1;
	boolean loading = false;
	private View rootView;
	private RelativeLayout creatureMapLayout;
	private RelativeLayout guideLayout;
	private RelativeLayout forumLayout;
	private RelativeLayout downloadLayout;
	private LinearLayout newsLayout;
	private LinearLayout shareLayout;
	TextView recommendText;
	int gameId = 30485;
	String gamePackage = "com.candyrufusgames.survivalcraft";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so it is not attached here; the fragment
		// framework attaches the returned view, and the container argument is not used.
		rootView = View.inflate(getActivity(), R.layout.fragment_news, null);
		// Messages sent to this handler are processed on the UI thread, whichever thread posts
		// them.
		handler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		creatureMapLayout = (RelativeLayout) rootView.findViewById(R.id.creaturemap_layout);
		guideLayout = (RelativeLayout) rootView.findViewById(R.id.guide_layout);
		forumLayout = (RelativeLayout) rootView.findViewById(R.id.forum_layout);
		downloadLayout = (RelativeLayout) rootView.findViewById(R.id.download_layout);
		newsLayout = (LinearLayout) rootView.findViewById(R.id.datasource_layout);
		shareLayout = (LinearLayout) rootView.findViewById(R.id.share_layout);
		newsListView = (DropDownListView) rootView.findViewById(R.id.newslist);
		recommendText = (TextView) rootView.findViewById(R.id.recommend_text);

		// The null check comes first so equals is never called on a missing value; any other
		// channel keeps the layout's own label.
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null
				&& StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")
						.equals("lenovo")) {
			recommendText.setText("游戏推荐");
		}

		// Each listener takes this fragment so it can start activities through it; the pairing of
		// layouts to listeners is exactly as written here.
		creatureMapLayout.setOnClickListener(new OpenMapClickListener(this));
		guideLayout.setOnClickListener(new HcbOpenListener(this));
		forumLayout.setOnClickListener(new GuideOpenListener(this));
		downloadLayout.setOnClickListener(new VideoOpenListener(this));
		newsLayout.setOnClickListener(new ResManageOpenListener(this));
		shareLayout.setOnClickListener(new GameRecommendClickListener(this));

		// Started last, after every view and field is bound, so anything the task reads is already
		// set.
		ArticleLoadTask newsTask = new ArticleLoadTask(this, true);
		newsTask.execute();

		return rootView;
	}

}

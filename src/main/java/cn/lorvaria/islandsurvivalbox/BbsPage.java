/*
 * Shows one forum board: a header with the board's name and counts, favourite buttons, and a
 * pull-down list of threads. onCreate reads the board id from the "fid" extra, queues a showforum
 * request for the header with the stored uid, and starts BbsPageLoadTask for the thread list.
 * getListUrl builds the list address from forumId and page at twenty items a page, so code that
 * changes page changes which page is fetched next. setFavorite sends a favourite status for the
 * board through the shared Volley queue, and its listeners receive the reply.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.BbsAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 论坛板块
public class BbsPage extends Activity {	
	List<BbsData> dataList;
	BbsAdapter adapter;
	
	DropDownListView listView;
	private ImageView backButton;
	ProgressBar progressBar;
	RelativeLayout loadingLayout;
	private RelativeLayout newPostLayout;
	SharedPreferences prefs;
	Handler handler;
	RequestQueue requestQueue;
	ImageView headerImage;
	TextView forumNameText, topicCountText, postCountText, todayCountText;
	Button favoriteButton, unfavoriteButton;
	private ImageView shareButton;
	
	/**
	 * page starts at 1 and is read by getListUrl each time a list URL is built.
	 */
	int forumId, page = 1;
	boolean hasMore = false;

	/**
	 * Example: forumId 5 and page 2 give "...action=list&fid=5&pageSize=20&page=2".
	 */
	static String getListUrl(BbsPage activity) {
		return "http://forum.example/api/zhushouapi.php?action=list&fid=" + activity.forumId
				+ "&pageSize=20&page=" + activity.page;
	}

	/**
	 * status is passed to the server unchanged; the uid is read from prefs at call time, so it is
	 * -1 when none is stored and reflects a login made after onCreate.
	 */
	static void setFavorite(BbsPage activity, int status) {
		BbsFavoriteRequest request = new BbsFavoriteRequest(activity,
				"http://forum.example/api/zhushouapi.php?action=favorite&id=" + activity.forumId + "&uid="
				+ activity.prefs.getInt("uid", -1) + "&status=" + status,
				new BbsFavoriteResponseListener(activity), new BbsFavoriteErrorListener(activity));
		activity.requestQueue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_page);
		
		handler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		dataList = new ArrayList<BbsData>();
		prefs = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras, because getExtras is used without a null check;
		// a missing fid reads as 0.
		forumId = bundle.getInt("fid"); // 板块id
		
		listView = (DropDownListView) findViewById(R.id.news_list);
		backButton = (ImageView) findViewById(R.id.back_button);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
		newPostLayout = (RelativeLayout) findViewById(R.id.page_empty);
		headerImage = (ImageView) findViewById(R.id.header_image);  // 头部布局界面
		forumNameText = (TextView) findViewById(R.id.forum_name);
		topicCountText = (TextView) findViewById(R.id.forum_topic);
		postCountText = (TextView) findViewById(R.id.forum_post);
		todayCountText = (TextView) findViewById(R.id.forum_today);
		favoriteButton = (Button) findViewById(R.id.newpost);
		unfavoriteButton = (Button) findViewById(R.id.collect);
		shareButton = (ImageView) findViewById(R.id.refresh);
		
		int userId = prefs.getInt("uid", -1);
		// The header request and the list load started below run independently and can finish in
		// either order.
		String plateUrl = "http://forum.example/api/zhushouapi.php?action=showforum&fid=" + forumId + "&uid=" + userId;
		BbsPagePlateRequest plateRequest = new BbsPagePlateRequest(this, plateUrl, new BbsPagePlateResponseListener(this), new BbsPagePlateErrorListener(this));
		requestQueue.add(plateRequest);
		
		backButton.setOnClickListener(new BbsCloseClickListener(this));
		newPostLayout.setOnClickListener(new BbsNewPostClickListener(this));
		favoriteButton.setOnClickListener(new BbsPageFavoriteListener(this));
		unfavoriteButton.setOnClickListener(new BbsPageUnfavoriteListener(this));
		listView.setOnItemClickListener(new BbsPageItemClickListener(this));
        listView.setOnDropDownListener(new BbsPageRefreshListener(this));
		shareButton.setOnClickListener (new BbsPageShareListener(this));
		
		new BbsPageLoadTask(this, true).execute();
		ActivityHelper.reset();
		ActivityHelper.attach(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.reset();
		ActivityHelper.detach(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BbsPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BbsPage");
		MobclickAgent.onResume(this);
	}
}

/*
 * Shows a searchable, paged article list for one category whose typeid and title come from the
 * launching intent. onCreate finds the views, turns off the list's pull-down row and bottom
 * footer, hands this activity to separate listener classes, and starts ListLoadTask for the first
 * page. Those helpers share state through the package-visible fields: page and keyword go into
 * buildListUrl, markNoMore clears hasMore, and news holds the rows.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewListZb extends Activity {
	private ImageView backButton;		// 返回按钮
	private Button searchButton;	// 搜索按钮
	private TextView titleView;	// 页面标题控件
	private String title;		// 页面标题

	int typeId;	// 大类typeid，根据这个值来确定内容抓到大类下的哪个栏目
	
	DropDownListView list;			// 栏目内容列表 
	ProgressBar progressBar;
	
	List<NewsRaiders> news;			// 资讯数据源
	NewsAdapter adapter;		// 列表适配器
    
    RequestQueue requestQueue;
    Handler uiHandler;
		
	/**
	 * 1-based page number that is put into the request URL.
	 */
	int page = 1;
	boolean refreshing = true;
	/**
	 * Starts true; markNoMore is the only code here that clears it.
	 */
	boolean hasMore = true;
	
	RelativeLayout layout;
	/**
	 * Appended to the URL without encoding, so an empty keyword leaves a trailing "keyword="
	 * parameter.
	 */
	String keyword = "";
	
	// 生成列表请求地址
	static String buildListUrl(NewListZb zb, int typeId) {
		// Page size is fixed at 20, and the typeid comes from the argument, not zb.typeId. For
		// example, page 2 and typeId 5 give "...&page=2&typeid=5&keyword=" followed by the current
		// keyword.
		return "http://zhushouapi.example/index.php?m=Article&a=lists&pageSize=20&page=" + zb.page + "&typeid=" + typeId
				+ "&keyword=" + zb.keyword;
	}
	
	// 标记没有更多数据
	static void markNoMore(NewListZb zb) {
		zb.hasMore = false;
	}
	
	// 显示加载进度
	static void showLoadingFooter(NewListZb zb) {
		// Only shows the bar; hiding it is left to other code.
		zb.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newlist_page_zb);
		
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		
		news = new ArrayList<NewsRaiders>();		
		
		Bundle bundle = getIntent().getExtras();
		// getExtras() returns null when the intent has no extras, so callers must supply typeid
		// and title.
		typeId = bundle.getInt("typeid");
		title = bundle.getString("title");
		
		list = (DropDownListView) findViewById(R.id.newslist_lv_list);
		// With both the pull-down row and the footer turned off, further pages are left to the
		// scroll listener set below.
		list.setDropDownStyle(false);
		list.setOnBottomStyle(false);
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.title_news_type);
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		searchButton = (Button) findViewById(R.id.newlist_button_search);
		layout= (RelativeLayout) findViewById(R.id.title_newslist);
		
		titleView.setText(title);
		
		/*----------------搜索功能----------------*/
		RelativeLayout searchTitle = (RelativeLayout) findViewById(R.id.select_game_title_factionlist);
		EditText searchInput = (EditText) findViewById(R.id.search_game_et_factionlist);		
		// Tapping the search title bar is handled together with its input field, and both are
		// passed to the listener.
		searchTitle.setOnClickListener(new SearchToggleOnClickListener(this, searchTitle, searchInput));
		searchInput.addTextChangedListener(new SearchTextWatcher(this, searchInput));
		
		backButton.setOnClickListener(new FinishOnClickListener(this));
		// The search button runs a refresh rather than a separate search.
		searchButton.setOnClickListener(new RefreshOnClickListener(this));
		list.setOnScrollListener(new LoadMoreScrollListener(this));
		list.setOnDropDownListener(new ListRefreshListener(this));
		
		// The first load starts only after all listeners are attached.
		new ListLoadTask(this).execute();
		
		ActivityHelper.init();
		ActivityHelper.register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ActivityHelper.init();
		ActivityHelper.unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page name as the other article list pages, so analytics counts them under
		// one name.
		MobclickAgent.onPageEnd("NewsListPage");
	    MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewsListPage");
	    MobclickAgent.onResume(this);
	}
}

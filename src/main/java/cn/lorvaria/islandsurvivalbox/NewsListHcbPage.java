/*
 * Shows a searchable, paged article list for one category taken from the intent's typeid and
 * title. onCreate attaches back, focus, clear, text-watch, pull-down, scroll and bottom listeners,
 * each given this activity, and then starts NewsListLoadTask. Those helpers read and change the
 * shared fields: page and keyword build the URL, hasMore is cleared through markNoMore, and
 * showProgress shows the loading bar. Unlike NewListZb, the pull-down row stays on and a bottom
 * listener is set.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 资讯栏目页
 *
 */
public class NewsListHcbPage extends Activity {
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
	 * 1-based page number used by buildListUrl.
	 */
	int page = 1;
	boolean refreshing = true;
	boolean hasMore = true;
	
	RelativeLayout layout;
	EditText searchInput;
	/**
	 * Raw search text; buildListUrl appends it as is.
	 */
	String keyword = "";
	
	// 生成列表请求地址
	static String buildListUrl(NewsListHcbPage page, int typeId) {
		// 20 rows per page. For example, page 3, typeId 8 and keyword "x" give
		// "...&page=3&typeid=8&keyword=x".
		return "http://zhushouapi.example/index.php?m=Article&a=lists&pageSize=20&page=" + page.page + "&typeid=" + typeId
				+ "&keyword=" + page.keyword;
	}
	
	/**
	 * Form-encodes text as UTF-8, so "a b" becomes "a+b". If UTF-8 were unsupported, the empty
	 * string is returned instead. buildListUrl does not call this method.
	 */
	static String urlEncode(String text){
		String encoded = "";
		try {
			encoded = URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("", "");
		}
		
		return encoded;
	}
	
	// 标记没有更多数据
	static void markNoMore(NewsListHcbPage page) {
		// Once cleared, it is set true again only by code outside this class.
		page.hasMore = false;
	}
	
	// 显示加载进度
	void showProgress() {
		// Makes the loading bar visible; hiding it is left to the loaders.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newslist_page_hcb);
		
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		
		news = new ArrayList<NewsRaiders>();		
		
		Bundle bundle = getIntent().getExtras();
		// getExtras() is null when the intent has no extras, so callers must pass typeid and
		// title.
		typeId = bundle.getInt("typeid");
		title = bundle.getString("title");
		
		searchInput = (EditText) findViewById(R.id.newslist_et_search);
		searchButton = (Button) findViewById(R.id.newslist_button_refresh);
		list = (DropDownListView) findViewById(R.id.newslist_lv_list);
		// The pull-down refresh row is turned on, and the footer is left at its default.
		list.setDropDownStyle(true);
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.title_news_type);
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		layout= (RelativeLayout) findViewById(R.id.title_newslist);
		
		titleView.setText(title);
		
		backButton.setOnClickListener(new BackOnClickListener(this));
		// A focus listener on the search box, separate from the text watcher below.
		searchInput.setOnFocusChangeListener(new HcbHintFocusListener(this));
		// This button is wired to clear the search text, not to run a search.
		searchButton.setOnClickListener(new ClearSearchClickListener(this));
		// Each text change is handed to HcbSearchWatcher, which gets this activity so it can
		// update the search state.
		searchInput.addTextChangedListener(new HcbSearchWatcher(this));
		
		// Pull-down refresh, scroll and bottom-footer events all go to helpers that share the page
		// fields.
		list.setOnDropDownListener(new HcbRefreshListener(this));
		list.setOnScrollListener(new NewsListScrollListener(this));
		list.setOnBottomListener(new LoadMoreClickListener(this));
		
		// The first load starts after the listeners are in place.
		new NewsListLoadTask(this, true).execute();
		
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
		// Uses the page name shared with the other list pages.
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

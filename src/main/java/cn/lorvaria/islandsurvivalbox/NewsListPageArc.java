/*
 * Shows a paged article list filtered by an arcenumid instead of a typeid and keyword, using the
 * shared hct_page_zt layout. onCreate reads typeid and title from the intent, sets up pull-down,
 * scroll and bottom listeners that get this activity, and starts LoadNewsTask. The helpers share
 * page, hasMore, news and adapter through package-visible fields, and they use markNoMore and
 * showProgress.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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

/**
 * 
 * 
 * 资讯栏目页
 *
 */
public class NewsListPageArc extends Activity {
	private ImageView backButton;		// 返回按钮 
	private TextView titleView;	// 页面标题控件
	private String title;		// 页面标题

	/**
	 * Read from the intent; the list URL takes its id as a separate argument.
	 */
	int typeId;	// 大类typeid，根据这个值来确定内容抓到大类下的哪个栏目
	
	DropDownListView list;			// 栏目内容列表 
	ProgressBar progressBar;
	
	List<NewsRaiders> news;			// 资讯数据源
	NewsAdapter adapter;		// 列表适配器
    
    RequestQueue requestQueue;
    Handler uiHandler;
		
	/**
	 * 1-based page number sent to the server.
	 */
	int page = 1;
	boolean refreshing = true;
	boolean hasMore = true;
	
	RelativeLayout layout;
	
	// 生成列表请求地址
	static String buildListUrl(NewsListPageArc arc, int arcEnumId) {
		// There is no keyword here. For example, page 2 and arcEnumId 9 give
		// "...&pageSize=20&page=2&arcenumid=9".
		return "http://zhushouapi.example/index.php?m=Article&a=lists&pageSize=20&page=" + arc.page + "&arcenumid="
				+ arcEnumId;
	}
	
	// 标记没有更多数据
	static void markNoMore(NewsListPageArc arc) {
		// Only clears the flag; nothing here sets it back to true.
		arc.hasMore = false;
	}
	
	// 显示加载进度
	void showProgress() {
		// Shows the loading bar; hiding it is left to other code.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hct_page_zt);
		
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		
		news = new ArrayList<NewsRaiders>();		
		
		Bundle bundle = getIntent().getExtras();
		typeId = bundle.getInt("typeid");
		title = bundle.getString("title");
		
		list = (DropDownListView) findViewById(R.id.newslist_lv_list);
		// The pull-down row is turned on, and the footer keeps its default.
		list.setDropDownStyle(true);
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.title_news_type);
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		layout= (RelativeLayout) findViewById(R.id.title_newslist);
		
		titleView.setText(title);
		
		backButton.setOnClickListener(new ArcFinishClickListener(this));
		
		list.setOnDropDownListener(new ArcRefreshListener(this));
		// Scroll and bottom listeners both get this activity, so they share its page and hasMore
		// state.
		list.setOnScrollListener(new ArcScrollListener(this));
		list.setOnBottomListener(new ArcLoadMoreClickListener(this));
		
		// The first load starts after the listeners are attached.
		new LoadNewsTask(this, true).execute();
		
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

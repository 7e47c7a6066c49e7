/*
 * Shows one category's article list, using the shared hct_page_zt layout, with a search box and
 * pull-down refresh. onCreate reads typeid and title from the intent, attaches listeners that get
 * this activity, and starts NewsListPageLoadTask for the first page. The listeners and the task
 * share page, keyword, hasMore, news and adapter through package-visible fields. Only pull-down
 * refresh is set on the list here: no scroll or bottom listener is attached.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
public class NewsListPage extends Activity {
	private ImageView backButton;		// 返回按钮 
	private TextView titleView;	// 页面标题控件
	private String title;		// 页面标题

	int typeId;	// 大类typeid，根据这个值来确定内容抓到大类下的哪个栏目
	
	DropDownListView list;			// 栏目内容列表 
	ProgressBar progressBar;
	
	List<NewsRaiders> news;			// 资讯数据源
	NewsAdapter adapter;		// 列表适配器
    
    RequestQueue requestQueue;
    Handler uiHandler;
		
	int page = 1;	//页数
	boolean hasMore = true;	//是否还有更多数据
	
	RelativeLayout layout;
	EditText searchInput;		// 搜索输入框
	/**
	 * Search text appended unencoded by buildListUrl.
	 */
	String keyword = "";
	
	// 生成列表请求地址
	static String buildListUrl(NewsListPage page, int typeId) {
		// Page size is 20. For example, page 1, typeId 4 and keyword "ab" give
		// "...&page=1&typeid=4&keyword=ab".
		return "http://zhushouapi.example/index.php?m=Article&a=lists&pageSize=20&page=" + page.page + "&typeid=" + typeId
				+ "&keyword=" + page.keyword;
	}
	
	/**
	 * UTF-8 form encoding, e.g. "a b" becomes "a+b". It returns the empty string if the encoding
	 * is unsupported; nothing in this class calls it.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hct_page_zt);		//栏目共用hct_page_zt布局
		
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		
		news = new ArrayList<NewsRaiders>();		
		
		Bundle bundle = getIntent().getExtras();
		// getExtras() is null without extras, so the launching intent must carry typeid and title.
		typeId = bundle.getInt("typeid");
		title = bundle.getString("title");
		
		list = (DropDownListView) findViewById(R.id.newslist_lv_list);	//列表控件
		backButton = (ImageView) findViewById(R.id.button_back);	//返回按钮
		titleView = (TextView) findViewById(R.id.title_news_type);	//标题文字控件
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		layout= (RelativeLayout) findViewById(R.id.title_newslist);		//布局文件控件
		
		searchInput = (EditText) findViewById(R.id.newslist_et_search);	//搜索输入框控件
		// Kept as a local variable because only its click listener needs it.
		Button searchButton = (Button) findViewById(R.id.newslist_button_refresh);	//搜索按钮
		
		titleView.setText(title);
		
		backButton.setOnClickListener(new FinishClickListener(this));	//关闭按钮点击事件
		searchButton.setOnClickListener(new ClearTextClickListener(this));	//清空文本事件
		searchInput.setOnFocusChangeListener(new HintFocusListener(this));	//隐藏搜索框提示文字
		searchInput.addTextChangedListener(new NewsListSearchWatcher(this));	//搜索框输入事件
		list.setOnDropDownListener(new NewsListRefreshListener(this));	//列表下拉刷新事件
		
		// Runs after all listeners are set, for the first page.
		new NewsListPageLoadTask(this, true).execute();
		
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

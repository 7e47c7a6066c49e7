/*
 * Shows local resources in a two-tab pager that slides with the Tablet transition. The left tab is
 * selected at start. onCreate builds the pager with ResManagePagerAdapter, then links tab taps and
 * page swipes through listener classes that get this activity. Those listeners use leftTab,
 * rightTab, pager and currentPage to keep the highlighted tab and the visible page in step. It
 * also records page start and end in analytics on resume and pause.
 */
package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.ResManagePagerAdapter;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;

import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 
 * 本地资源管理页
 * 
 */
public class ResManagePage extends BaseActivity {
	public static final int FILE_RESULT_CODE = 106;
	
	/**
	 * Highlighted in white at start because page 0 is shown first.
	 */
	TextView leftTab;		// 左侧tab
	TextView rightTab;		// 右侧tab
	JazzyViewPager pager;	
	
	private ImageView backButton;		// 返回按钮 
	
	private Button searchButton;
	private Button helpButton;
	private EditText searchInput;	//搜索文字
	
	/**
	 * Not set in onCreate, so it starts at 0, which matches the first page selected.
	 */
	int currentPage;
	private MainHandler uiHandler;
    private ResManagePagerAdapter pagerAdapter;
    private boolean firstLoad = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_res_manage);
		
		uiHandler = new MainHandler(Looper.getMainLooper());	//主线程Handler
		// The adapter is built from the fragment manager that BaseActivity supplies.
		pagerAdapter = new ResManagePagerAdapter(getSupportFragmentManager());
		pager = (JazzyViewPager) findViewById(R.id.res_manage_view_pager);
		
		helpButton = (Button) findViewById(R.id.button_close);		// 关闭
		backButton = (ImageView) findViewById(R.id.res_manage_button_back);	// 返回按钮
		leftTab = (TextView)findViewById(R.id.res_manage_tab_game);	//tab1
		rightTab = (TextView)findViewById(R.id.res_manage_tab_gallery);	//tab2
		
		// 设置滑动方式为平板方式
		pager.setTransitionEffect(TransitionEffect.Tablet);
		// The adapter is set before setCurrentItem so that page 0 exists to select.
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		// Keeps up to two pages on each side of the current one alive, so both tabs stay loaded
		// while switching.
		pager.setOffscreenPageLimit(2);		//设置缓存两个页面
		// Only the left tab is colored here, which marks it as the selected one for page 0.
		leftTab.setTextColor(Color.WHITE);
		
		searchInput = (EditText)findViewById(R.id.newslist_et_search);
		searchButton = (Button) findViewById(R.id.newslist_button_refresh);
		
		// The button stored as helpButton uses the close view id and is wired to
		// NewsDetailClickListener.
		helpButton.setOnClickListener(new NewsDetailClickListener(this));	// 注册click事件
		backButton.setOnClickListener(new ResManageBackClickListener(this));
		// Each tab has its own listener to jump to its page.
		leftTab.setOnClickListener(new SelectFirstTabClickListener(this));
		rightTab.setOnClickListener(new SelectSecondTabClickListener(this));
		// Swipes go to TabPageChangeListener, which can then update the tab highlight.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is recorded before the session pause, the reverse of the order used in
		// onResume.
		MobclickAgent.onPageEnd("ResManagePage");
	    MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResManagePage");
	    MobclickAgent.onResume(this);
	}
}

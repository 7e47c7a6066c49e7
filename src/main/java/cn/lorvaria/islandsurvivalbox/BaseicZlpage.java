package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.adapter.StrategyPagerAdapter;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

/**
 * Tabbed page backed by StrategyPagerAdapter, laid out exactly like BaseicPage.
 */
public class BaseicZlpage extends BaseActivity {
	private JazzyViewPager mJazzy;
	private PagerSlidingTabStrip tabs;
	private StrategyPagerAdapter adapter;
	private DisplayMetrics dm;
	private ImageView infoBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseic_layout);
		adapter = new StrategyPagerAdapter(getSupportFragmentManager());
		dm = getResources().getDisplayMetrics();
		mJazzy = (JazzyViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		infoBack = (ImageView) findViewById(R.id.activity_item_info_back);
		mJazzy.setTransitionEffect(TransitionEffect.Tablet);
		// The adapter is set before tabs.setViewPager, so the strip builds tabs from its pages.
		mJazzy.setAdapter(adapter);
		tabs.setViewPager(mJazzy);
		mJazzy.setCurrentItem(0);
		// Keeps up to 9 pages on each side alive, so fragments survive swiping.
		mJazzy.setOffscreenPageLimit(9);
		infoBack.setOnClickListener(new ZlPageCloseClick(this));
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.parseColor("#ffffff"));
		tabs.setTextColor(Color.WHITE);
		// 0 dp is 0 px at any density, so the indicator has no height.
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
		// 16 sp converted to pixels, e.g. 32 px when scaledDensity is 2.0.
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// This later call sets the text color, replacing Color.WHITE with the same white.
		tabs.setTextColor(Color.parseColor("#ffffffff"));
		tabs.setSelectedTextColor(Color.parseColor("#ffffffff"));
		tabs.setTabBackground(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Same page name as the other tab pages; keep it matched with onResume.
		MobclickAgent.onPageEnd("TerraariaComPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TerraariaComPage");
		MobclickAgent.onResume(this);
	}
}

package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.adapter.CraftPagerAdapter;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

/**
 * Tabbed page backed by CraftPagerAdapter. The sibling Baseic pages match it except for the
 * adapter and the close listener.
 */
public class BaseicPage extends BaseActivity {
	private JazzyViewPager mJazzy;
	private PagerSlidingTabStrip tabs;
	private CraftPagerAdapter adapter;
	private DisplayMetrics dm;
	private ImageView infoBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseic_layout);
		adapter = new CraftPagerAdapter(getSupportFragmentManager());
		dm = getResources().getDisplayMetrics();
		mJazzy = (JazzyViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		infoBack = (ImageView) findViewById(R.id.activity_item_info_back);
		mJazzy.setTransitionEffect(TransitionEffect.Tablet);
		// The adapter goes onto the pager before tabs.setViewPager, so the strip builds its tabs
		// from the adapter's pages.
		mJazzy.setAdapter(adapter);
		tabs.setViewPager(mJazzy);
		mJazzy.setCurrentItem(0);
		// Keeps up to 9 pages on each side of the current one alive, so fragments are not torn
		// down while swiping.
		mJazzy.setOffscreenPageLimit(9);
		infoBack.setOnClickListener(new BaseicPageCloseListener(this));
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.parseColor("#ffffff"));
		tabs.setTextColor(Color.WHITE);
		// 0 dp converts to 0 px at any density, so the indicator has no height.
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
		// 16 sp is converted to pixels, e.g. 32 px when scaledDensity is 2.0.
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// Replaces the Color.WHITE set above with the same opaque white.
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
		// All four tab pages report this same page name, so it cannot tell them apart.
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

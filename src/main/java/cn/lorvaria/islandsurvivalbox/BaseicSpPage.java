package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.adapter.GuidePagerAdapter;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

/**
 * Tabbed page backed by GuidePagerAdapter, laid out exactly like BaseicPage.
 */
public class BaseicSpPage extends BaseActivity {
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;
	private ImageView infoBack;
	private JazzyViewPager mJazzy;
	private GuidePagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseic_layout);
		adapter = new GuidePagerAdapter(getSupportFragmentManager());
		dm = getResources().getDisplayMetrics();
		mJazzy = (JazzyViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		infoBack = (ImageView) findViewById(R.id.activity_item_info_back);
		mJazzy.setTransitionEffect(TransitionEffect.Tablet);
		// The adapter is set before tabs.setViewPager, so the strip has pages to build tabs from.
		mJazzy.setAdapter(adapter);
		tabs.setViewPager(mJazzy);
		mJazzy.setCurrentItem(0);
		// Keeps up to 9 pages on each side alive, so swiping does not recreate fragments.
		mJazzy.setOffscreenPageLimit(9);
		infoBack.setOnClickListener(new PageCloseListener(this));
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.parseColor("#ffffff"));
		tabs.setTextColor(Color.WHITE);
		// 0 dp is 0 px at every density, so the indicator takes no height.
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
		// 16 sp in pixels follows the font scale, e.g. 32 px at scaledDensity 2.0.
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
		// Shared page name with the other tab pages; keep it identical in onResume.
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

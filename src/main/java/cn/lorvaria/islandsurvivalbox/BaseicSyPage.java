package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.adapter.CreaturePagerAdapter;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

/**
 * Tabbed page backed by CreaturePagerAdapter, laid out exactly like BaseicPage.
 */
public class BaseicSyPage extends BaseActivity {
	private JazzyViewPager mJazzy;
	private PagerSlidingTabStrip tabs;
	private CreaturePagerAdapter adapter;
	private DisplayMetrics dm;
	private ImageView infoBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseic_layout);
		adapter = new CreaturePagerAdapter(getSupportFragmentManager());
		dm = getResources().getDisplayMetrics();
		mJazzy = (JazzyViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		infoBack = (ImageView) findViewById(R.id.activity_item_info_back);
		mJazzy.setTransitionEffect(TransitionEffect.Tablet);
		// The adapter is set before tabs.setViewPager, so the strip can read the page count and
		// titles.
		mJazzy.setAdapter(adapter);
		tabs.setViewPager(mJazzy);
		mJazzy.setCurrentItem(0);
		// Up to 9 pages on each side stay alive, so swiping back does not rebuild fragments.
		mJazzy.setOffscreenPageLimit(9);
		infoBack.setOnClickListener(new SyPageCloseListener(this));
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.parseColor("#ffffff"));
		tabs.setTextColor(Color.WHITE);
		// 0 dp converts to 0 px regardless of density, so the indicator is hidden.
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
		// 16 sp in pixels scales with font settings, e.g. 32 px at scaledDensity 2.0.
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
		// Same page name as the other tab pages; onResume must use the identical string.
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

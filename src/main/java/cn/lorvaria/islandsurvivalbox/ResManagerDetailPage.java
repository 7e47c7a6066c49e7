package cn.lorvaria.islandsurvivalbox;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.NewsDetailPagerAdapter;
import cn.lorvaria.islandsurvivalbox.adapter.ResManageAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

import java.util.Arrays;

/**
 * Detail of one map pack: its list row with the download button, then the description and the
 * comments in two tabs. The list puts the whole item in newsRaiders before starting this page.
 */
public class ResManagerDetailPage extends BaseActivity {
	public static NewsRaiders newsRaiders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_res_detail);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.res_detail_title)).setText(extras.getString("title"));
		((ImageView) findViewById(R.id.res_detail_back)).setOnClickListener(new DetailBackClickListener(this));
		// The row sits in a list so that the adapter's refreshes redraw it.
		((ListView) findViewById(R.id.res_detail_row)).setAdapter(rowAdapter());
		JazzyViewPager pager = (JazzyViewPager) findViewById(R.id.res_detail_pager);
		pager.setTransitionEffect(TransitionEffect.Tablet);
		pager.setAdapter(new NewsDetailPagerAdapter(getSupportFragmentManager(), extras.getString("aid")));
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.res_detail_tabs);
		tabs.setViewPager(pager);
		tabs.setShouldExpand(true);
		tabs.setTextColor(0xffcececc);
		tabs.setIndicatorColor(Color.parseColor("#ff37EE05"));
		tabs.setSelectedTextColor(Color.parseColor("#ff37EE05"));
	}

	BaseAdapter rowAdapter() {
		return new ResManageAdapter(this, Arrays.asList(newsRaiders));
	}
}

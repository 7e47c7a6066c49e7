/*
 * Builds a tabbed pager of resource lists: a `ResPagerAdapter` supplies the pages and a
 * `PagerSlidingTabStrip` shows the tab titles above a `JazzyViewPager` with the tablet transition.
 * The strip is styled right away, while the adapter and the strip-to-pager link are set later in a
 * posted runnable.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.adapter.ResPagerAdapter;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager;
import cn.lorvaria.islandsurvivalbox.view.JazzyViewPager.TransitionEffect;
import cn.lorvaria.islandsurvivalbox.view.PagerSlidingTabStrip;

import com.umeng.analytics.MobclickAgent;

public class ResManageFragment extends Fragment {

	private View rootView;
	private ResPagerAdapter pagerAdapter;
	private DisplayMetrics displayMetrics;
	private PagerSlidingTabStrip tabStrip;
	private JazzyViewPager viewPager;
	public int pageNo = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.v4_reslist_index, container, false);
		// support-v4 r7 has no child fragment manager; the nested pages go to the activity's one.
		pagerAdapter = new ResPagerAdapter(getFragmentManager());
		// Used below to turn dp and sp sizes into pixels.
		displayMetrics = getResources().getDisplayMetrics();
		viewPager = (JazzyViewPager) rootView.findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
		viewPager.setTransitionEffect(TransitionEffect.Tablet);
		// The pages join the activity's fragment manager, which may not be entered again while it
		// is adding this fragment: the adapter is set once that is over.
		rootView.post(new Runnable() {
			public void run() {
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
			}
		});
		// Keeps up to two pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(2);
		// This and the style calls below run before the posted runnable, so the strip is already
		// styled when `setViewPager` runs.
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.parseColor("#4dc12d"));
		// Opaque ARGB colour for the unselected tab text.
		tabStrip.setTextColor(0xffcececc);
		// 0 dp converts to 0 px at any density, so no underline is drawn.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
		// Overridden at the `setIndicatorHeight(3)` call below, so this 0 has no lasting effect.
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
		// For example, 16 sp at a scaled density of 2.0 gives 32 px; the cast drops any fraction.
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#ff37EE05"));
		// The value 3 is passed as-is with no dp conversion, so the indicator is 3 physical pixels
		// on any screen.
		tabStrip.setIndicatorHeight(3);
		tabStrip.setSelectedTextColor(Color.parseColor("#ff37EE05"));
		tabStrip.setTabBackground(0);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ResManageFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResManageFragment");
	}
}

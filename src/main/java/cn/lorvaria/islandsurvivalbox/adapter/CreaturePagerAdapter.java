/*
 * Serves three pager tabs, each an ArticleListFragment that receives an int "type" argument. A
 * fragment is created on the first request for its position and kept in a field, so later requests
 * return the same instance. Tab titles come from a fixed array whose length sets the page count.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.ArticleListFragment;

public final class CreaturePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Titles are listed in page order; getCount and getPageTitle both index this array.
	 */
	private final String[] pageTitles = new String[] { "友好生物", "敌对生物",
			"中立生物" };
	private ArticleListFragment friendlyFragment;
	private ArticleListFragment enemyFragment;
	private ArticleListFragment neutralFragment;

	public CreaturePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return pageTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Bundle bundle = null;
		switch (position) {
		case 0:
			if (friendlyFragment == null) {
				bundle = new Bundle();
				// The arguments are attached before the fragment is handed to the pager, so it can
				// read "type" once it starts.
				bundle.putInt("type", 30146);
				friendlyFragment = new ArticleListFragment();
				friendlyFragment.setArguments(bundle);
			}
			fragment = friendlyFragment;
			break;
		case 1:
			if (enemyFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30148);
				enemyFragment = new ArticleListFragment();
				enemyFragment.setArguments(bundle);
			}
			fragment = enemyFragment;
			break;
		case 2:
			if (neutralFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30150);
				neutralFragment = new ArticleListFragment();
				neutralFragment.setArguments(bundle);
			}

			fragment = neutralFragment;
			break;
		}
		// A position outside 0 to 2 falls through the switch and returns null.
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pageTitles[position];
	}
}

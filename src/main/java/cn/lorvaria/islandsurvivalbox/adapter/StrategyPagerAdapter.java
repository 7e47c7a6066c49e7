/*
 * Serves four pager tabs, each a NewsListFragment that receives an int "type" argument. Each
 * fragment is made on the first request for its position and kept in a field, so repeated requests
 * for that position return the same instance. Titles come from a fixed array whose length is the
 * page count.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.NewsListFragment;

public final class StrategyPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The index in this array is the pager position, matching the order of getItem's switch cases.
	 */
	private final String[] pageTitles = new String[] { "合成攻略", "新手攻略",
			"指令教程", "告诉攻略" };
	private NewsListFragment comboFragment;
	private NewsListFragment newbieFragment;
	private NewsListFragment commandFragment;
	private NewsListFragment tipsFragment;

	public StrategyPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		return pageTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		NewsListFragment fragment = null;
		Bundle bundle = null;
		switch (position) {
		case 0:
			if (comboFragment == null) {
				bundle = new Bundle();
				// Position 1, for example, yields newbieFragment with "type" 3821 and takes its
				// title from index 1.
				bundle.putInt("type", 3825);
				comboFragment = new NewsListFragment();
				comboFragment.setArguments(bundle);
			}
			fragment = comboFragment;
			break;
		case 1:
			if (newbieFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 3821);
				newbieFragment = new NewsListFragment();
				newbieFragment.setArguments(bundle);
			}
			fragment = newbieFragment;
			break;
		case 2:
			if (commandFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 3823);
				commandFragment = new NewsListFragment();
				commandFragment.setArguments(bundle);
			}
			fragment = commandFragment;
			break;
		case 3:
			if (tipsFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 3827);
				tipsFragment = new NewsListFragment();
				tipsFragment.setArguments(bundle);
			}
			fragment = tipsFragment;
			break;
		}
		// A position outside 0 to 3 matches no case and returns null.
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside the array throws ArrayIndexOutOfBoundsException.
		return pageTitles[position];
	}
}

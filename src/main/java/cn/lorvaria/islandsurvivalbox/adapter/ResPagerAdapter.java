/*
 * Provides two ResFragment tabs, titled Chinese and English edition, that differ only in their
 * "typeid" argument. Each is created on first request and then reused.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.ResFragment;

public final class ResPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The array length is the page count and titles[position] the tab label, so positions must
	 * stay within 0 and 1.
	 */
	private final String[] titles = { "中文版", "英文版" };
	
	private ResFragment chineseFragment;
	private ResFragment englishFragment;

	public ResPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			// The Bundle is built only together with the fragment, so a cached fragment keeps the
			// arguments it first got.
			if(chineseFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 31222);
				chineseFragment = new ResFragment();
				chineseFragment.setArguments(bundle);
			}
			fragment = chineseFragment;
			break;
		case 1:
			if(englishFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 31224);
				englishFragment = new ResFragment();
				englishFragment.setArguments(bundle);
			}
			fragment = englishFragment;
			break;
			
		default:
			break;
		}
		return fragment;
	}

	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	
}

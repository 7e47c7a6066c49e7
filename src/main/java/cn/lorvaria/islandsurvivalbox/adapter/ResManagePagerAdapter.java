/*
 * Serves two resource-management tabs: position 0 is a ResManageFragment and position 1 a
 * ResManageFragmentPng. Each is built once and told which content to load through an int under
 * "typeid".
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.ResManageFragment;
import cn.lorvaria.islandsurvivalbox.fragment.ResManageFragmentPng;

public final class ResManagePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Two titles set the page count and match cases 0 and 1 in getItem.
	 */
	private final String[] titles = { "地图包", "建筑物" };

	private ResManageFragment mapFragment;
	private ResManageFragmentPng buildingFragment;

	public ResManagePagerAdapter(FragmentManager fm) {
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
			if (mapFragment == null) {
				mapFragment = new ResManageFragment();
				Bundle bundle = new Bundle();
				// The key here is "typeid", unlike the "type" key used by CraftPagerAdapter.
				bundle.putInt("typeid", 30610);
				mapFragment.setArguments(bundle);
			}
			fragment = mapFragment;
			break;
		case 1:
			if (buildingFragment == null) {
				buildingFragment = new ResManageFragmentPng();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 30612);
				buildingFragment.setArguments(bundle);
			}
			fragment = buildingFragment;
			break;
		// Other positions return null.
		default:
			break;
		}
		return fragment;
	}

	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}

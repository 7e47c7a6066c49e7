/*
 * Pages through a caller-supplied list of fragments in list order. Both destroyItem overrides are
 * empty, so the base class never detaches a fragment and each stays attached once it has been
 * shown.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	/**
	 * @see android.support.v4.app.FragmentPagerAdapter#destroyItem(ViewGroup,
	 *      int, Object)
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {

	}

	/**
	 * @see android.support.v4.view.PagerAdapter#destroyItem(View,
	 *      int, Object)
	 */
	@Override
	public final void destroyItem(View container, int position, Object object) {
	}

	/**
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public final int getCount() {
		// The list must be non-null; its size is the page count and is read afresh on each call.
		return fragments.size();
	}

	/**
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
	 */
	@Override
	public final Fragment getItem(int position) {
		// The position indexes the list directly, so list order is page order.
		return fragments.get(position);
	}

	/**
	 * @see android.support.v4.view.PagerAdapter#getItemPosition(Object)
	 */
	@Override
	public final int getItemPosition(Object object) {
		// Defers to PagerAdapter's default, POSITION_UNCHANGED, so notifyDataSetChanged does not
		// replace pages already created.
		return super.getItemPosition(object);
	}
}

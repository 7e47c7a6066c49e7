/*
 * Feeds PhotoPage's ViewPager from ready-made views: each page is the view at position modulo
 * count. Returning POSITION_NONE makes notifyDataSetChanged rebuild every page after setViews.
 */
package cn.lorvaria.islandsurvivalbox;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class PhotoPagerAdapter extends PagerAdapter {
	final PhotoPage page;
	private ArrayList<View> views;
	/**
	 * Cached size of views, reset by setViews; 0 for a null list.
	 */
	private int count;

	public PhotoPagerAdapter(final PhotoPage page,
			ArrayList<View> views) {
		this.page = page;
		this.views = views;
		count = views == null ? 0 : views.size();
	}

	public final void setViews(final ArrayList<View> views) {
		this.views = views;
		count = views == null ? 0 : views.size();
	}

	@Override
	public final void destroyItem(final View v, final int position,
			final Object item) {
		((ViewPager) v).removeView(views.get(position % count));
	}

	@Override
	public final void finishUpdate(View view) {}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final int getItemPosition(final Object obj) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(final View v, final int position) {
		try {
			((ViewPager) v).addView(views.get(position % count), 0);
		} catch (Exception e) {
		}
		// The view itself is the key isViewFromObject compares; with count 3, position 4 maps to
		// views.get(1).
		return views.get(position % count);
	}

	@Override
	public final boolean isViewFromObject(final View v, final Object obj) {
		return v == obj;
	}
}

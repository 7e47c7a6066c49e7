/*
 * Keeps PhotoPage.currentIndex equal to the selected pager page, which DeletePhotoClickListener
 * uses to pick the photo, path and view to remove.
 */
package cn.lorvaria.islandsurvivalbox;

import android.support.v4.view.ViewPager;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoPage page;

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		page.currentIndex = position;
	}

	PhotoPageChangeListener(final PhotoPage page) {
		this.page = page;
	}
}

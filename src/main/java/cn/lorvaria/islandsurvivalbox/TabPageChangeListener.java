/*
 * Keeps ResManagePage's two tab backgrounds in step with its pager: on each selection the new tab
 * gets tab_selected, the previous page's tab gets tab_normal, and currentPage records the
 * position.
 */
package cn.lorvaria.islandsurvivalbox;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final ResManagePage page;

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float offset,
			final int offsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		switch (position) {
		case 0:
			// 正在选中第一页且之前一页是第二页，切换第二页为非选中状态
			if (1 == page.currentPage) {
				page.rightTab
						.setBackgroundResource(R.drawable.tab_normal);
			}
			// 选中第一页状态
			page.leftTab
					.setBackgroundResource(R.drawable.tab_selected);
			break;
		case 1:
			if (0 == page.currentPage) {
				page.leftTab
						.setBackgroundResource(R.drawable.tab_normal);
			}
			// 选中第二页状态
			page.rightTab
					.setBackgroundResource(R.drawable.tab_selected);
			break;
		}
		// Stored after the switch, since both cases compare against the previous page.
		page.currentPage = position;
	}

	TabPageChangeListener(final ResManagePage resManagePage) {
		page = resManagePage;
	}
}

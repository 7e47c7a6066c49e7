/*
 * Serves five pager tabs, each an ArticleListFragment that receives its own int "type" argument.
 * Each fragment is built on the first request for its position and cached in a matching field, so
 * the pager gets the same instance every time. Titles come from a fixed array in page order, and
 * its length is the page count.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.ArticleListFragment;

public final class GuidePagerAdapter extends FragmentPagerAdapter {
	/**
	 * The index in this array is the pager position, and getItem's switch cases must keep the same
	 * order.
	 */
	private final String[] pageTitles = new String[] { "视频解说", "动画专题", "多人实况",
			"作品展示", "知名解说" };
	private ArticleListFragment videoFragment;
	private ArticleListFragment animationFragment;
	private ArticleListFragment multiplayerFragment;
	private ArticleListFragment showcaseFragment;
	private ArticleListFragment famousFragment;

	public GuidePagerAdapter(FragmentManager fm) {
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
		// Position 3, for example, yields showcaseFragment with "type" 30158 and takes its title
		// from index 3 of pageTitles.
		switch (position) {
		case 0:
			if (videoFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30152);
				videoFragment = new ArticleListFragment();
				videoFragment.setArguments(bundle);
			}
			fragment = videoFragment;
			break;
		case 1:
			if (animationFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30154);
				animationFragment = new ArticleListFragment();
				animationFragment.setArguments(bundle);
			}
			fragment = animationFragment;
			break;
		case 2:
			if (multiplayerFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30156);
				multiplayerFragment = new ArticleListFragment();
				multiplayerFragment.setArguments(bundle);
			}
			fragment = multiplayerFragment;
			break;
		case 3:
			if (showcaseFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30158);
				showcaseFragment = new ArticleListFragment();
				showcaseFragment.setArguments(bundle);
			}
			fragment = showcaseFragment;
			break;
		case 4:
			if (famousFragment == null) {
				bundle = new Bundle();
				bundle.putInt("type", 30220);
				famousFragment = new ArticleListFragment();
				famousFragment.setArguments(bundle);
			}
			fragment = famousFragment;
			break;
		}
		// A position outside 0 to 4 matches no case and returns null.
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside the array throws ArrayIndexOutOfBoundsException.
		return pageTitles[position];
	}
}

/*
 * Supplies two tabs for one article, a detail page and a comments page, each created on first
 * request and cached in a field. Only the comments fragment receives the article's aid as an
 * argument; the detail fragment is created with none.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.NewsDetailFragment;
import cn.lorvaria.islandsurvivalbox.fragment.ResCommentFragment;

public final class NewsDetailPagerAdapter extends FragmentPagerAdapter {
	private final String[] titles = { "详情介绍", "用户评论"};

	private NewsDetailFragment detailFragment;
	private ResCommentFragment commentFragment;
	private String aid;

	public NewsDetailPagerAdapter(FragmentManager fm, String aid) {
		super(fm);
		// The aid is kept here and read only when the comments tab is first built.
		this.aid = aid;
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
			if (detailFragment == null) {
				detailFragment = new NewsDetailFragment();
			}
			fragment = detailFragment;
			break;
		case 1:
			if(commentFragment == null) {
				// Arguments are set once, at creation, so a cached fragment keeps the aid it was
				// first given.
				commentFragment = new ResCommentFragment();
				Bundle bundle = new Bundle();
				bundle.putString("aid", aid);
				commentFragment.setArguments(bundle);
			}
			fragment = commentFragment;
			break;
		// Any position other than 0 or 1 returns null.
		default:
			break;
		}
		return fragment;
	}

	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}

/*
 * Serves eleven crafting tabs to a view pager, each an ArticleListFragment told which list to show
 * by an int under the "type" argument. The titles array sets both the page count and the tab
 * labels, and getItem keeps one case per title in the same order. Each fragment is built on its
 * first request, given its arguments, and kept in its own field so later requests for that
 * position return the same instance.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.islandsurvivalbox.fragment.ArticleListFragment;

public final class CraftPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Eleven labels; their order is the tab order and must match cases 0 to 10 in getItem.
	 */
	private final String[] titles = { "基本合成", "物品合成", "染料合成", "红石合成", "食物合成", "道具合成", "防具合成", "工具合成", "方块合成", "炼金合成", "其他合成" };
	
	/**
	 * One field per tab caches that tab's fragment; each stays null until getItem is first called
	 * for its position.
	 */
	private ArticleListFragment basicFragment;//基本合成
	private ArticleListFragment itemFragment;//物品合成
	private ArticleListFragment dyeFragment;//染料合成
	private ArticleListFragment redstoneFragment;//红石合成
	private ArticleListFragment foodFragment;//食物合成
	private ArticleListFragment propFragment;//道具合成
	private ArticleListFragment armorFragment;//防具合成
	private ArticleListFragment toolFragment;//工具合成
	private ArticleListFragment blockFragment;//方块合成
	private ArticleListFragment alchemyFragment;//炼金合成
	private ArticleListFragment otherFragment;//其他合成

	public CraftPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
	 * position; otherwise it reuses the one it has.
	 */
	@Override
	public Fragment getItem(int position) {
		// Stays null for any position outside 0 to 10, and that null is what gets returned.
		ArticleListFragment fragment = null;
		
		switch (position) {
		case 0:
			// Arguments are attached right after construction, before the fragment is returned to
			// the pager and added to the manager.
			if(basicFragment == null) {
				Bundle bundle = new Bundle();
				// The values do not follow the position: position 2 gets 5924 while position 3
				// gets 6644, so each case's value stands on its own.
				bundle.putInt("type", 5917);
				basicFragment = new ArticleListFragment();
				basicFragment.setArguments(bundle);
			}
			fragment = basicFragment;
			break;
		case 1:
			if(itemFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5925);
				itemFragment = new ArticleListFragment();
				itemFragment.setArguments(bundle);
			}
			fragment = itemFragment;
			break;
		case 2:
			if(dyeFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5924);
				dyeFragment = new ArticleListFragment();
				dyeFragment.setArguments(bundle);
			}
			fragment = dyeFragment;
			break;
		case 3:
			if(redstoneFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 6644);
				redstoneFragment = new ArticleListFragment();
				redstoneFragment.setArguments(bundle);
			}
			fragment = redstoneFragment;
			break;
		case 4:
			if(foodFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5922);
				foodFragment = new ArticleListFragment();
				foodFragment.setArguments(bundle);
			}
			fragment = foodFragment;
			break;
		case 5:
			if(propFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5921);
				propFragment = new ArticleListFragment();
				propFragment.setArguments(bundle);
			}
			fragment = propFragment;
			break;
		case 6:
			if(armorFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5920);
				armorFragment = new ArticleListFragment();
				armorFragment.setArguments(bundle);
			}
			fragment = armorFragment;
			break;
		case 7:
			if(toolFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5919);
				toolFragment = new ArticleListFragment();
				toolFragment.setArguments(bundle);
			}
			fragment = toolFragment;
			break;
		case 8:
			if(blockFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5918);
				blockFragment = new ArticleListFragment();
				blockFragment.setArguments(bundle);
			}
			fragment = blockFragment;
			break;
		case 9:
			if(alchemyFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5926);
				alchemyFragment = new ArticleListFragment();
				alchemyFragment.setArguments(bundle);
			}
			fragment = alchemyFragment;
			break;
		case 10:
			if(otherFragment == null) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5923);
				otherFragment = new ArticleListFragment();
				otherFragment.setArguments(bundle);
			}
			fragment = otherFragment;
			break;
			
		// Positions past 10 land here and yield null.
		default:
			break;
		}
		return fragment;
	}

	/**
	 * Indexes the titles array directly, so a position below 0 or above 10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	
}

/*
 * Logs an analytics event on click, then opens `NewsListHcbPage` with a fixed type id of 30491 and
 * the title "攻略讲解".
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.NewsListHcbPage;

import com.umeng.analytics.MobclickAgent;

final class GuideOpenListener implements android.view.View.OnClickListener {

	final NewsFragment fragment;

	GuideOpenListener(NewsFragment newsFragment) {
		super();
		this.fragment = newsFragment;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox005");
		Intent intent = new Intent(fragment.getActivity(), NewsListHcbPage.class);
		// `NewsListHcbPage` reads this id and the title below as extras, so these keys must match
		// what that page reads.
		intent.putExtra("typeid", 30491);
		intent.putExtra("title", "攻略讲解");
		fragment.startActivity(intent);

	}

}

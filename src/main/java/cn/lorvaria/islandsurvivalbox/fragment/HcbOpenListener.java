/*
 * Logs an analytics event on click, then opens `NewsListHcbPage` with a fixed type id of 30608 and
 * the title "合成大全".
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.NewsListHcbPage;

import com.umeng.analytics.MobclickAgent;

final class HcbOpenListener implements android.view.View.OnClickListener {

	final NewsFragment fragment;

	HcbOpenListener(NewsFragment newsFragment) {
		super();
		this.fragment = newsFragment;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox004");
		Intent intent = new Intent(fragment.getActivity(), NewsListHcbPage.class);
		// Same extra keys as the other list-opening listeners, "typeid" and "title"; only the
		// values differ.
		intent.putExtra("typeid", 30608);
		intent.putExtra("title", "合成大全");
		fragment.startActivity(intent);

	}

}

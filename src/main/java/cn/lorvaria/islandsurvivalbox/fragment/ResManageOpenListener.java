/*
 * Logs an analytics event on click and opens `ResManagePage` with no extras.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.ResManagePage;

import com.umeng.analytics.MobclickAgent;

final class ResManageOpenListener implements android.view.View.OnClickListener {

	final NewsFragment fragment;

	ResManageOpenListener(NewsFragment newsFragment) {
		super();
		this.fragment = newsFragment;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox007");

		// No "typeid" or "title" extras are passed, unlike the list-opening listeners next to it.
		fragment.startActivity(new Intent(fragment.getActivity(), ResManagePage.class));

	}

}

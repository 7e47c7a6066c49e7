/*
 * Logs an analytics event on click, then opens `VideoListPage` with a fixed type id of 30493 and
 * the title "视频解说".
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.VideoListPage;

import com.umeng.analytics.MobclickAgent;

final class VideoOpenListener implements android.view.View.OnClickListener {

	final NewsFragment fragment;

	VideoOpenListener(NewsFragment newsFragment) {
		super();
		this.fragment = newsFragment;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox006");

		Intent intent = new Intent(fragment.getActivity(), VideoListPage.class);
		// Uses the same "typeid" and "title" extra keys as the other list-opening listeners.
		intent.putExtra("typeid", 30493);
		intent.putExtra("title", "视频解说");
		fragment.startActivity(intent);
	}

}

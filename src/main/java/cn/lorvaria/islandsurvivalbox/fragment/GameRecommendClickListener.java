/*
 * Handles the recommend button on `NewsFragment`: it logs an analytics event, then either opens
 * the game collection screen or launches an installed game, depending on the label the button
 * currently shows.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.PhoneassistCollection;
import cn.lorvaria.islandsurvivalbox.util.DialogHelper;

import com.umeng.analytics.MobclickAgent;

final class GameRecommendClickListener implements android.view.View.OnClickListener {

	final NewsFragment fragment;

	GameRecommendClickListener(NewsFragment newsFragment) {
		super();
		this.fragment = newsFragment;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox008");

		// The branch is chosen only by the exact label text: "游戏推荐" opens `PhoneassistCollection`;
		// any other label tries to launch the package named in `fragment.gamePackage`.
		boolean isRecommendLabel = fragment.recommendText.getText().toString().equals("游戏推荐");
		if (isRecommendLabel) {
			fragment.startActivity(new Intent(fragment.getActivity(), PhoneassistCollection.class));
		} else {
			PackageManager packageManager = fragment.getActivity().getPackageManager();
			Intent intent = packageManager.getLaunchIntentForPackage(fragment.gamePackage);
			// `getLaunchIntentForPackage` returns null when the package is not installed or has no
			// launcher entry, and then the dialog is shown instead of starting anything.
			if (intent == null) {
				DialogHelper.getInstance().show(fragment.getActivity());
			} else {
				fragment.getActivity().startActivity(intent);
			}
		}
	}

}

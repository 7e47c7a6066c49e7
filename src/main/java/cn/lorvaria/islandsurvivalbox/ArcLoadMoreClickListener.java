/*
 * Loads the next news page on click: it shows a short toast, advances the activity's page counter
 * and starts a LoadNewsTask with refresh false, so a non-empty result is appended.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class ArcLoadMoreClickListener implements View.OnClickListener {
	final NewsListPageArc activity;

	ArcLoadMoreClickListener(final NewsListPageArc newsListPage) {
		activity = newsListPage;
	}

	@Override
	public final void onClick(final View view) {
		ToastUtils.show(activity.getApplicationContext(), "加载");
		activity.page++;
		(new LoadNewsTask(activity, false)).execute(new Void[0]);
	}
}

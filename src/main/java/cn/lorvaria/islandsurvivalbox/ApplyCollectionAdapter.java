/*
 * Shows the collected apps once CollectionResponseListener has filled activity.apps: exec attaches
 * an AppListAdapter over that list, then swaps the progress bar for the list.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.AppListAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ApplyCollectionAdapter implements UiTask {
	final CollectionResponseListener listener;

	ApplyCollectionAdapter(final CollectionResponseListener responseListener) {
		listener = responseListener;
	}

	@Override
	public final void exec() {
		// A new adapter is built each time over the same apps list the listener appends to.
		final AppListAdapter adapter = new AppListAdapter(listener.activity,
				listener.activity.apps);
		listener.activity.list.setAdapter(adapter);
		listener.activity.list.setVisibility(View.VISIBLE);
		listener.activity.progressBar.setVisibility(View.GONE);
	}
}

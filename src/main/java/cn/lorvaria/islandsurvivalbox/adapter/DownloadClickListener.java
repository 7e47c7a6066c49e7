/*
 * Click handler for an app row's download button. It builds the app's download address from its id
 * and token via AppListAdapter.buildDownloadUrl and starts an ACTION_VIEW intent for it from the
 * adapter's context.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.data.AppListItemData;

final class DownloadClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	private final AppListItemData app;

	DownloadClickListener(AppListAdapter adapter, AppListItemData app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse(AppListAdapter.buildDownloadUrl(
				this.app.getId(), this.app.getToken()));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.adapter.context.startActivity(intent);
	}
}

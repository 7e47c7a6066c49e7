/*
 * Opens a fixed website address with an ACTION_VIEW intent started from the adapter's context; the
 * row it serves does not change the address.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WebsiteOpenListener implements View.OnClickListener {
	final AppListAdapter adapter;

	WebsiteOpenListener(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("http://zhushou.appbox.example/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.adapter.context.startActivity(intent);
	}
}

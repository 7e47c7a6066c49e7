/*
 * Opens the download link of a tapped app: the row's AppListItemData gives an id and token,
 * buildDownloadUrl turns them into a URI, and an ACTION_VIEW intent hands it on.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.AppListItemData;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final PhoneassistCollection activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position counts the list's header row too.
		AppListItemData item = (AppListItemData) activity.apps.get(position - activity.list.getHeaderViewsCount());
		Uri downloadUri = Uri.parse(PhoneassistCollection.buildDownloadUrl(
				item.getId(), item.getToken()));
		Intent intent = new Intent(Intent.ACTION_VIEW, downloadUri);
		activity.startActivity(intent);

	}

	CollectionItemClickListener(final PhoneassistCollection activity) {
		this.activity = activity;
	}
}

/*
 * Opens a fixed web address with an ACTION_VIEW intent started from the captured GiftPage,
 * whichever view was clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class GiftPageWebsiteClick implements View.OnClickListener {

	GiftPageWebsiteClick(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("http://downloads.example/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		page.startActivity(intent);
	}

}

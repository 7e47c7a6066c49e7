/*
 * Opens NewsDetailActivity from ResManagePage with a fixed aid in the extras bundle, so every
 * click shows the same article.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class NewsDetailClickListener implements View.OnClickListener {

	final ResManagePage page;

	NewsDetailClickListener(final ResManagePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(page, NewsDetailActivity.class);
		final Bundle bundle = new Bundle();
		// No title or litpic extras are passed, unlike NewsItemClickListener.
		bundle.putString("aid", "1156017");
		intent.putExtras(bundle);
		page.startActivity(intent);
	}
}

/*
 * Closes the PhoneassistCollection screen when its view is clicked, by finishing the activity it
 * holds.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CollectionBackClickListener implements View.OnClickListener
{
    final PhoneassistCollection activity;
	@Override
	public void onClick(View view) {
		activity.finish();
	}
		   

	CollectionBackClickListener(final PhoneassistCollection activity) {
		this.activity = activity;
	}
}

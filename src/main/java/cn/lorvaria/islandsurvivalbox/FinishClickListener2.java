package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the collection page when its view is clicked.
 */
final class FinishClickListener2 implements View.OnClickListener
{
    final PhoneassistCollection activity;
	@Override
	public void onClick(View view) {
		activity.finish();
	}
		   

	FinishClickListener2(final PhoneassistCollection activity) {
		this.activity = activity;
	}
}

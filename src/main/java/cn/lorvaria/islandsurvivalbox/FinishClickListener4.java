package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the resource page when clicked.
 */
final class FinishClickListener4 implements View.OnClickListener
{
    final ResManagePage page;
			 
	@Override
	public void onClick(View view) {
		page.finish();
	}


	FinishClickListener4(final ResManagePage page) {
		this.page = page;
	}
}

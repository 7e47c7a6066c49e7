/*
 * Holds the resource page given at construction and finishes it for any view this listener is set
 * on.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the resource page when clicked.
 */
final class ResManageBackClickListener implements View.OnClickListener
{
    final ResManagePage page;
			 
	@Override
	public void onClick(View view) {
		page.finish();
	}


	ResManageBackClickListener(final ResManagePage page) {
		this.page = page;
	}
}

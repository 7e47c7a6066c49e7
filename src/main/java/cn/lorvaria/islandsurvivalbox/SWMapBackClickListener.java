/*
 * Holds the map page given at construction and finishes it on any click.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the map page when clicked.
 */
final class SWMapBackClickListener implements View.OnClickListener
{
    final SWMapPage page;
			 
	@Override
	public void onClick(View view) {
		page.finish();
	}

	SWMapBackClickListener(SWMapPage swMapPage)
    {
        page = swMapPage;
    }
}

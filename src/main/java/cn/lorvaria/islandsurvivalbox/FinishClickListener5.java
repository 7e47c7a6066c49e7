package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the map page when clicked.
 */
final class FinishClickListener5 implements View.OnClickListener
{
    final SWMapPage page;
			 
	@Override
	public void onClick(View view) {
		page.finish();
	}

	FinishClickListener5(SWMapPage swmappage)
    {
        page = swmappage;
    }
}

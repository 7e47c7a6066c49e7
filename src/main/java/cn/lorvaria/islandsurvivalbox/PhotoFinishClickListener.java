package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the photo page without touching PickedImages or deleting files.
 */
final class PhotoFinishClickListener implements View.OnClickListener
{
    final PhotoPage page;

    PhotoFinishClickListener(PhotoPage page)
    {
        this.page = page;
    }
			 
	@Override
	public void onClick(View view) {
		page.finish();
	}
}

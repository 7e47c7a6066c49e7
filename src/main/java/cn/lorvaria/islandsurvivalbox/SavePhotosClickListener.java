/*
 * Commits PhotoPage's edits: PickedImages takes the page's bitmaps, paths and decodedCount, each
 * name recorded by deletions is removed as a .JPEG file, and the page closes.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.FileUtils;

final class SavePhotosClickListener implements View.OnClickListener
{
    final PhotoPage page;
			 
	@Override
	public void onClick(View view) {
		// PickedImages now refers to the page's own lists, not copies of them.
		PickedImages.bitmaps = page.bitmaps;
		PickedImages.paths = page.paths;
		PickedImages.decodedCount = page.decodedCount;
		// deletedNames holds names without directory or extension, as DeletePhotoClickListener
		// cuts them.
		for(int i = 0; i < page.deletedNames.size(); i++) {
			FileUtils.delFile(page.deletedNames.get(i) + ".JPEG");
		}
		page.finish();
	}

	SavePhotosClickListener(PhotoPage page)
    {
        this.page = page;
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.FileUtils;

final class DeletePhotoClickListener implements View.OnClickListener
{
    final PhotoPage page;

    DeletePhotoClickListener(PhotoPage page)
    {
        this.page = page;
    }

	@Override
	public void onClick(View view) {
		// Deleting the last photo clears the shared PickedImages state, removes the directory and leaves
		// the page.
		if (page.views.size() == 1) {
            PickedImages.bitmaps.clear();
            PickedImages.paths.clear();
            PickedImages.decodedCount = 0;
            FileUtils.deleteDir();
            page.finish();
        } else {
            String path = page.paths.get(page.currentIndex);
            // bitmaps, paths and views lose the same index, so the three lists stay aligned.
            page.bitmaps.remove(page.currentIndex);
            page.paths.remove(page.currentIndex);
            // Keeps the name without folder or extension, e.g. "dir/p12.jpg" gives "p12"; the file
            // is deleted only on save.
            page.deletedNames.add(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
            page.decodedCount = page.decodedCount - 1;
            page.pager.removeAllViews();
            page.views.remove(page.currentIndex);
            page.pagerAdapter.setViews(page.views);
            page.pagerAdapter.notifyDataSetChanged();
        }
	}
}

/*
 * Closes the captured GalleryPicPage by calling finish whenever the view this listener is attached
 * to is clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GalleryDoneListener implements View.OnClickListener
{
    final GalleryPicPage page;

    GalleryDoneListener(GalleryPicPage page)
    {
        this.page = page;
    }

    @Override
    public final void onClick(View view)
    {
        page.finish();
    }
}

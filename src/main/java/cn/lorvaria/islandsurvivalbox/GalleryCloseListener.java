/*
 * Click handler that finishes the GalleryPicPage it holds, closing that page.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GalleryCloseListener implements View.OnClickListener
{
    final GalleryPicPage page;

    GalleryCloseListener(GalleryPicPage galleryPicPage)
    {
        page = galleryPicPage;
    }

    @Override
    public final void onClick(View v)
    {
        page.finish();
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GalleryBackListener implements View.OnClickListener
{
    final GalleryPicPage page;

    GalleryBackListener(GalleryPicPage page)
    {
        this.page = page;
    }

    @Override
    public final void onClick(View view)
    {
        page.finish();
    }
}

package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class GalleryItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final GalleryPicPage page;

    GalleryItemClickListener(GalleryPicPage galleryPicPage)
    {
        page = galleryPicPage;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(page, ImageGridPage.class);
        intent.putExtra("imagelist", (Serializable) (page.imageBuckets.get(i)).imageList);
        page.startActivity(intent);
        page.finish();
    }
}

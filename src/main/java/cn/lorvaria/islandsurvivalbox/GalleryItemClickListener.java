/*
 * Opens ImageGridPage for the tapped gallery bucket, passing that bucket's image list as the
 * "imagelist" extra. It then finishes the gallery page.
 */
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
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(page, ImageGridPage.class);
        // The position indexes page.imageBuckets directly, so rows must list the buckets in the
        // same order. The cast throws at runtime if the list type isn't Serializable.
        intent.putExtra("imagelist", (Serializable) (page.imageBuckets.get(position)).imageList);
        page.startActivity(intent);
        page.finish();
    }
}

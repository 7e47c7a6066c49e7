package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.ImageContainer;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.ImageListener;

final class ImageLoadListener implements ImageListener
{
    final ImageLoadTask2 loadTask;
    private final RelativeLayout layout;

    ImageLoadListener(ImageLoadTask2 loadTask, RelativeLayout layout)
    {
        this.loadTask = loadTask;
        this.layout = layout;
    }

    @Override
    public final void onResponse(ImageContainer imagecontainer2, boolean flag)
    {
        loadTask.service.adImage.setImageBitmap(imagecontainer2.getBitmap());
        loadTask.service.adImage.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {

    }
}

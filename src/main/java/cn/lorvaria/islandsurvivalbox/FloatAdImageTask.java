/*
 * Builds a Volley ImageLoader on the service's request queue with a DialogImageCache. It then
 * requests the ad's litpic URL and hands the result to FloatAdImageListener together with the
 * layout to reveal.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.dialog.util.DialogImageCache;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import com.android.volley.toolbox.ImageLoader;

final class FloatAdImageTask implements UiTask
{
    final FXservice service;
    private final RelativeLayout layout;

    FloatAdImageTask(FXservice service, RelativeLayout layout)
    {
        this.service = service;
        this.layout = layout;
    }

    @Override
    public final void exec()
    {
        ImageLoader imageLoader = new ImageLoader(service.requestQueue,
                new DialogImageCache());
        imageLoader.get(service.ggData.getLitpic(), new FloatAdImageListener(this, layout));
    }
}

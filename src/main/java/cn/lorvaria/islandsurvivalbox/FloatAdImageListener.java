/*
 * Receives the Volley ImageLoader result for the floating ad. On success it puts the bitmap into
 * the service's adImage and makes both the image and the ad layout visible. On error it does
 * nothing, so the layout keeps its current visibility.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class FloatAdImageListener implements ImageListener
{
    final FloatAdImageTask loadTask;
    private final RelativeLayout layout;

    FloatAdImageListener(FloatAdImageTask loadTask, RelativeLayout layout)
    {
        this.loadTask = loadTask;
        this.layout = layout;
    }

    @Override
    public final void onResponse(ImageContainer response, boolean isImmediate)
    {
        loadTask.service.adImage.setImageBitmap(response.getBitmap());
        loadTask.service.adImage.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {

    }
}

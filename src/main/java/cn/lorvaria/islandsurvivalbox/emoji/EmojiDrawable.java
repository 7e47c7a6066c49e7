/*
 * Acts as both the Volley listener and the drawable. The constructor sizes the bounds and starts
 * the load, onResponse keeps the bitmap and invalidates the TextView, and draw scales the bitmap
 * into the fixed bounds.
 */
package cn.lorvaria.islandsurvivalbox.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import cn.lorvaria.islandsurvivalbox.MainApplication;

/**
 * A smiley's picture inside a text, one line high: blank until the picture arrives through
 * MainApplication.IMAGE_CACHE, then the text view is drawn again.
 */
public class EmojiDrawable extends Drawable implements ImageLoader.ImageListener {
    private final TextView view;
    private Bitmap bitmap;

    public EmojiDrawable(TextView view, String url) {
        this.view = view;
        // The square takes the line height at creation, and a later change of text size does not
        // resize it.
        setBounds(0, 0, view.getLineHeight(), view.getLineHeight());
        MainApplication.IMAGE_CACHE.get(url, this);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can answer first with a null bitmap while the load is still pending. That call is
        // ignored, so the drawable stays blank.
        if (response.getBitmap() != null) {
            bitmap = response.getBitmap();
            view.invalidate();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null)
            canvas.drawBitmap(bitmap, null, getBounds(), null);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSLUCENT, so the drawable is never treated as covering what lies behind
        // it.
        return PixelFormat.TRANSLUCENT;
    }
}

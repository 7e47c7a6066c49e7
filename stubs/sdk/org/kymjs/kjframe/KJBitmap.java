// Stand-in for the KJFrameForAndroid library (not served): loads an image from a URL off the main
// thread into an ImageView, decoded to about the asked size, and saves one to a file.
package org.kymjs.kjframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.kymjs.kjframe.bitmap.BitmapCallBack;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class KJBitmap {

    /** The last URL asked for each view, so a late answer for a reused view is dropped. */
    private static final Map<View, String> WANTED = new WeakHashMap<View, String>();

    /**
     * Shows loading, then the image at url (or error when it fails) in imageView. The callback
     * gets onPreLoad first, onFailure on an error and onFinish at the end, all on the main thread.
     */
    public void display(final View imageView, final String url, final int width, final int height,
            Drawable loading, final Drawable error, final BitmapCallBack callBack) {
        synchronized (WANTED) {
            WANTED.put(imageView, url);
        }
        callBack.onPreLoad();
        show(imageView, loading);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = decode(fetch(url), width, height);
                    if (bitmap == null) {
                        failure = new IOException("not an image: " + url);
                    }
                } catch (IOException e) {
                    failure = e;
                }
                final Bitmap loaded = bitmap;
                final Exception cause = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (WANTED) {
                            if (!url.equals(WANTED.get(imageView))) {
                                return;
                            }
                            WANTED.remove(imageView);
                        }
                        if (loaded != null) {
                            show(imageView, new BitmapDrawable(imageView.getResources(), loaded));
                        } else {
                            show(imageView, error);
                            callBack.onFailure(cause);
                        }
                        callBack.onFinish();
                    }
                });
            }
        }, "KJBitmap").start();
    }

    /** Writes the image at url to the file path in the background and tells the media scanner. */
    public void saveImage(final Context context, final String url, final String path) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = fetch(url);
                    OutputStream out = new FileOutputStream(path);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    MediaScannerConnection.scanFile(app, new String[] {path}, null, null);
                } catch (IOException e) {
                    Log.e("KJBitmap", "saveImage " + url, e);
                }
            }
        }, "KJBitmap").start();
    }

    private static void show(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes with the largest power-of-two shrink that keeps at least width x height. */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
                && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}

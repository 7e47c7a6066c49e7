package cn.lorvaria.islandsurvivalbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

final class StartImageCache implements ImageLoader.ImageCache {
    private final LruCache cache;
    final StartPage page;

    StartImageCache(StartPage page, LruCache cache) {
        this.page = page;
        this.cache = cache;
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return (Bitmap) cache.get(url);
    }

    /**
     * Each bitmap goes into the in-memory LruCache and is also saved through StartPage.saveBitmap
     * under the same key. Reads come only from memory.
     */
    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
        StartPage.saveBitmap(bitmap, url, page.getApplicationContext());
    }
}

/*
 * The PDFView's cache of rendered page bitmaps, keyed by page index, holding at most a few pages.
 * clear() empties it (the editor calls it after pages changed, so they are rendered again).
 */
package com.lannorel.pdf.view;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCacheManager {
    private final LruCache<Integer, Bitmap> cache = new LruCache<>(6);

    public Bitmap get(int page) {
        return cache.get(page);
    }

    public void put(int page, Bitmap bitmap) {
        cache.put(page, bitmap);
    }

    public void clear() {
        cache.evictAll();
    }
}

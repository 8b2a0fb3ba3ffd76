/*
 * Page thumbnails kept in memory by key, up to an eighth of the heap; the least recently used
 * go first.
 */
package com.lannorel.pdf.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void addBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }

    public void clearCache() {
        cache.evictAll();
    }
}

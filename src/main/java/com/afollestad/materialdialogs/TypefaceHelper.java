/*
 * Loads a typeface from the asset path fonts/<name>.ttf once per name and returns the cached
 * instance afterwards. Because the whole lookup holds the lock, concurrent first calls for one
 * name create it only once.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class TypefaceHelper {

    private static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    public static Typeface get(Context c, String typefacePath) {
        synchronized (cache) {
            if (!cache.containsKey(typefacePath)) {
                Typeface t = Typeface.createFromAsset(c.getAssets(), String.format("fonts/%s.ttf", typefacePath));
                cache.put(typefacePath, t);
                return t;
            }
            return cache.get(typefacePath);
        }
    }
}

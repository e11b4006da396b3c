package com.lanbevel.car.logo.quiz;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads a Typeface from the assets once per asset name and hands the same instance to every
 * later caller.
 */
public class CustomFontHelper {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(String name, Context context) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
            }
            return cache.get(name);
        }
    }
}

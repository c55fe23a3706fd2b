/*
 * Loads a drawable resource and tints it with a color resource, returning null when the drawable
 * cannot be loaded.
 */
package com.norbelia.total.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class SVGUtils {
    public static final int $stable = 0;
    public static final SVGUtils INSTANCE = new SVGUtils();

    private SVGUtils() {
    }

    public final Drawable setSVGColor(Context context, int resId, int colorId) {
        context.getClass();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not carry over to other
            // drawables loaded from the same resource.
            drawable.mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
        }
        return drawable;
    }
}

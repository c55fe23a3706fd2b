package com.norbelia.total.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.u44;
import unnamed.wa3;

public final class SVGUtils {
    public static final int $stable = 0;
    public static final SVGUtils INSTANCE = new SVGUtils();

    private SVGUtils() {
    }

    public final Drawable setSVGColor(Context context, int resId, int colorId) {
        context.getClass();
        // Returns null when the resource can't be loaded, so callers must check.
        Drawable drawable = wa3.d(context, resId);
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint doesn't change other
            // drawables loaded from the same resource.
            drawable.mutate();
            u44.n(drawable, wa3.b(context, colorId));
        }
        return drawable;
    }
}

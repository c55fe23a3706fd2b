/*
 * Supplies three preview text lambdas for the theme screen: a primary button label, a secondary
 * button label and a chip label. Each resolves its string with dba.a and draws it with hwa.h using
 * a style that lya.c derives from a theme text style plus a fixed size value from yya. They are
 * created once at class initialization and returned by getters.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.hwa;
import unnamed.k33;
import unnamed.lya;
import unnamed.n33;
import unnamed.o79;
import unnamed.xw6;
import unnamed.y15;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGThemeScreenKt {
    public static final ComposableSingletons$AGThemeScreenKt INSTANCE = new ComposableSingletons$AGThemeScreenKt();

    /**
     * Key 2118397703 also opens the trace in primaryButtonPreview, and getLambda$2118397703$anguo
     * returns this field.
     */
    private static a25 primaryButtonPreviewLambda = yk2.b(2118397703, false,
            (a25) (scope, composer, changed) -> primaryButtonPreview((o79) scope, (k33) composer, (Integer) changed));
    private static a25 secondaryButtonPreviewLambda = yk2.b(-1959219063, false,
            (a25) (scope, composer, changed) -> secondaryButtonPreview((o79) scope, (k33) composer, (Integer) changed));
    private static y15 themePreviewChipLambda = yk2.b(1233457173, false,
            (y15) (composer, changed) -> themePreviewChip((k33) composer, (Integer) changed));

    /**
     * The chip derives its style from the theme's w() style, with yya.f(11) as the third argument
     * to lya.c and the other arguments left as 0L, null or 0.
     */
    public static Unit themePreviewChip(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1233457173, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGThemeScreenKt.lambda$1233457173.<anonymous> (AGThemeScreen.kt:317)");
            }
            hwa.h(dba.a(R.string.theme_preview_chip, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lya.c(xw6.a.e(composer, 6).w(), 0L, yya.f(11), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * The secondary and primary previews share the same code, the same u() style base and the same
     * yya.d(11.5). They differ only in string resource and trace key, so a size change has to be
     * made in both.
     */
    public static Unit secondaryButtonPreview(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1959219063, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGThemeScreenKt.lambda$-1959219063.<anonymous> (AGThemeScreen.kt:306)");
            }
            // The style is rebuilt by lya.c each time the body runs and is not kept in a field.
            hwa.h(dba.a(R.string.theme_preview_secondary_btn, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lya.c(xw6.a.e(composer, 6).u(), 0L, yya.d(11.5), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit primaryButtonPreview(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(2118397703, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGThemeScreenKt.lambda$2118397703.<anonymous> (AGThemeScreen.kt:289)");
            }
            hwa.h(dba.a(R.string.theme_preview_primary_btn, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lya.c(xw6.a.e(composer, 6).u(), 0L, yya.d(11.5), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_1959219063$anguo() {
        return secondaryButtonPreviewLambda;
    }

    public final y15 getLambda$1233457173$anguo() {
        return themePreviewChipLambda;
    }

    public final a25 getLambda$2118397703$anguo() {
        return primaryButtonPreviewLambda;
    }
}

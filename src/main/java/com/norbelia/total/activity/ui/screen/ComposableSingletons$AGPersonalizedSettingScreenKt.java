/*
 * Supplies three item and card content lambdas for the personalized settings screen.
 * settingsSectionContent emits a 14.0f spacer, a card and another 14.0f spacer, and fills the card
 * with pushDescriptionLambda. That lambda draws the personalized_push_desc text with 16.0f
 * padding. settingSpacer is a lone 24.0f spacer. The lambdas are created once at class
 * initialization and handed out through getters.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.a79;
import unnamed.cy9;
import unnamed.d5a;
import unnamed.d62;
import unnamed.dba;
import unnamed.e62;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j62;
import unnamed.j77;
import unnamed.k33;
import unnamed.lya;
import unnamed.n33;
import unnamed.o24;
import unnamed.rc6;
import unnamed.we2;
import unnamed.xw6;
import unnamed.yk2;
import unnamed.z69;
import unnamed.zh2;

public final class ComposableSingletons$AGPersonalizedSettingScreenKt {
    public static final ComposableSingletons$AGPersonalizedSettingScreenKt INSTANCE = new ComposableSingletons$AGPersonalizedSettingScreenKt();

    /**
     * This field is declared before settingsSectionContentLambda. settingsSectionContent reads it
     * when it runs, not during initialization, so the card receives the same instance that
     * getLambda$2106241837$anguo returns.
     */
    private static a25 pushDescriptionLambda = yk2.b(2106241837, false,
            (a25) (scope, composer, changed) -> pushDescription((zh2) scope, (k33) composer, (Integer) changed));
    private static a25 settingsSectionContentLambda = yk2.b(-44623685, false,
            (a25) (scope, composer, changed) -> settingsSectionContent((rc6) scope, (k33) composer, (Integer) changed));
    private static a25 settingSpacerLambda = yk2.b(478473715, false,
            (a25) (scope, composer, changed) -> settingSpacer((rc6) scope, (k33) composer, (Integer) changed));

    public static Unit pushDescription(zh2 cardScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(2106241837, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGPersonalizedSettingScreenKt.lambda$2106241837.<anonymous> (AGPersonalizedSettingScreen.kt:53)");
            }
            String text = dba.a(R.string.personalized_push_desc, composer, 0);
            xw6 theme = xw6.a;
            lya textStyle = theme.e(composer, 6).e();
            // The text color is the theme's H() color passed to we2.r with 0.85f as its first
            // float, and the other floats are left at 0.0f.
            long color = we2.r(theme.a(composer, 6).H(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null);
            hwa.h(text, j08.m(j77.a_4, o24.i(16.0f)), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit settingSpacer(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(478473715, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGPersonalizedSettingScreenKt.lambda$478473715.<anonymous> (AGPersonalizedSettingScreen.kt:132)");
            }
            d5a.a(cy9.i(j77.a_4, o24.i(24.0f)), composer, 6);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit settingsSectionContent(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-44623685, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGPersonalizedSettingScreenKt.lambda$-44623685.<anonymous> (AGPersonalizedSettingScreen.kt:44)");
            }
            j77.a modifier = j77.a_4;
            d5a.a(cy9.i(modifier, o24.i(14.0f)), composer, 6);
            // The shape is built by a79.c from 16.0f. The colors come from e62.a.b over the
            // theme's g0() color with 0.45f, so the card color follows the theme and is not a
            // fixed value.
            z69 shape = a79.c(o24.i(16.0f));
            d62 colors = e62.a.b(we2.r(xw6.a.a(composer, 6).g0(), 0.45f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, 0L, composer, 24576, 14);
            // The card is modified by cy9.h(modifier, 0.0f, 1, null) and gets
            // pushDescriptionLambda as its content. The spacers before and after are separate
            // calls, so removing one changes only the gap on that side.
            j62.d(cy9.h(modifier, 0.0f, 1, null), shape, colors, null, null, pushDescriptionLambda, composer, 196614, 24);
            d5a.a(cy9.i(modifier, o24.i(14.0f)), composer, 6);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_44623685$anguo() {
        return settingsSectionContentLambda;
    }

    public final a25 getLambda$2106241837$anguo() {
        return pushDescriptionLambda;
    }

    public final a25 getLambda$478473715$anguo() {
        return settingSpacerLambda;
    }
}

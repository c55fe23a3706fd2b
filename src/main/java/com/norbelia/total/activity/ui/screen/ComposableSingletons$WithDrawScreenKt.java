/*
 * Supplies five content lambdas for the withdraw screen: a title text, two icons, a loading
 * indicator and an empty-state view. The title and icons take only the composer and share the
 * theme's G() color. The loading and empty-state lambdas take an rc6 item scope they ignore and
 * delegate to LoadingComponentsKt.BuildFullLoading and AGEmptyKt.AGEmpty_3IgeMak. Each lambda is
 * made once at class initialization and returned by a getter.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGEmptyKt;
import com.norbelia.total.ui.compose.components.LoadingComponentsKt;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.ef5;
import unnamed.fj5;
import unnamed.hwa;
import unnamed.jj5;
import unnamed.k33;
import unnamed.n33;
import unnamed.pf1;
import unnamed.rc6;
import unnamed.sv4;
import unnamed.xw6;
import unnamed.y15;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$WithDrawScreenKt {
    public static final ComposableSingletons$WithDrawScreenKt INSTANCE = new ComposableSingletons$WithDrawScreenKt();

    private static y15 withdrawTitleLambda = yk2.b(489969609, false,
            (y15) (composer, changed) -> withdrawTitle((k33) composer, (Integer) changed));
    private static y15 withdrawIconLambda = yk2.b(1757608745, false,
            (y15) (composer, changed) -> withdrawIcon((k33) composer, (Integer) changed));
    private static y15 withdrawIconAltLambda = yk2.b(-2076563044, false,
            (y15) (composer, changed) -> withdrawIconAlt((k33) composer, (Integer) changed));
    private static a25 loadingIndicatorLambda = yk2.b(-122426925, false,
            (a25) (scope, composer, changed) -> loadingIndicator((rc6) scope, (k33) composer, (Integer) changed));
    private static a25 emptyStateLambda = yk2.b(-18170212, false,
            (a25) (scope, composer, changed) -> emptyState((rc6) scope, (k33) composer, (Integer) changed));

    public static Unit withdrawTitle(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(489969609, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$WithDrawScreenKt.lambda$489969609.<anonymous> (WithDrawScreen.kt:66)");
            }
            // The title is the withdraw string at yya.f(24) with the sv4.b.f() weight, a different
            // weight from the sv4.b.a() used by the other screens' labels here.
            hwa.h(dba.a(R.string.withdraw, composer, 0), null, xw6.a.a(composer, 6).G(), null, yya.f(24), null, sv4.b.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * i = 16 skips through composer.B(), while i = 17 draws the loading view.
     */
    public static Unit loadingIndicator(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-122426925, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$WithDrawScreenKt.lambda$-122426925.<anonymous> (WithDrawScreen.kt:100)");
            }
            // All loading visuals come from BuildFullLoading; this lambda only adds the gate and
            // trace calls around it.
            LoadingComponentsKt.BuildFullLoading(composer, 0);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit emptyState(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-18170212, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$WithDrawScreenKt.lambda$-18170212.<anonymous> (WithDrawScreen.kt:152)");
            }
            // Passes null, 0L and null as the first three arguments to AGEmpty_3IgeMak, followed
            // by the composer.
            AGEmptyKt.AGEmpty_3IgeMak(null, 0L, null, composer, 0, 7);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit withdrawIcon(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1757608745, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$WithDrawScreenKt.lambda$1757608745.<anonymous> (WithDrawScreen.kt:74)");
            }
            // The two icons differ only in their image source: pf1.a(jj5.a.a) here and
            // ef5.a(jj5.a.a) in withdrawIconAlt. Both pass null for the second and third
            // arguments.
            fj5.d(pf1.a(jj5.a.a), null, null, xw6.a.a(composer, 6).G(), composer, 48, 4);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit withdrawIconAlt(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-2076563044, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$WithDrawScreenKt.lambda$-2076563044.<anonymous> (WithDrawScreen.kt:85)");
            }
            fj5.d(ef5.a(jj5.a.a), null, null, xw6.a.a(composer, 6).G(), composer, 48, 4);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getter names carry the keys, with an underscore for the minus sign.
     */
    public final a25 getLambda$_122426925$anguo() {
        return loadingIndicatorLambda;
    }

    public final a25 getLambda$_18170212$anguo() {
        return emptyStateLambda;
    }

    public final y15 getLambda$_2076563044$anguo() {
        return withdrawIconAltLambda;
    }

    public final y15 getLambda$1757608745$anguo() {
        return withdrawIconLambda;
    }

    public final y15 getLambda$489969609$anguo() {
        return withdrawTitleLambda;
    }
}

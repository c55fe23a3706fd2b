/*
 * Supplies nine fixed content pieces for the weather screen. They cover texts for confirming a
 * city deletion (message, confirm and cancel), an add-city title and input hint, an add-city
 * button, a second cancel text, an open button text and a card content lambda. Each lambda is made
 * once at class initialization by yk2.b and returned by a getter. Most bodies draw a single string
 * resource with hwa.h. addCityButton instead opens its own layout node and places a literal plus
 * sign and the add-city text inside it.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.a25;
import unnamed.dba;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j13;
import unnamed.j33;
import unnamed.j77;
import unnamed.k33;
import unnamed.l79;
import unnamed.lya;
import unnamed.my6;
import unnamed.n33;
import unnamed.o24;
import unnamed.o79;
import unnamed.p43;
import unnamed.p79;
import unnamed.rs0;
import unnamed.sv4;
import unnamed.te1;
import unnamed.veb;
import unnamed.w23;
import unnamed.xw6;
import unnamed.y15;
import unnamed.yk2;
import unnamed.zh2;

public final class ComposableSingletons$AGWeatherScreenKt {
    public static final ComposableSingletons$AGWeatherScreenKt INSTANCE = new ComposableSingletons$AGWeatherScreenKt();

    private static a25 weatherCardContentLambda = yk2.b(19647821, false,
            (a25) (scope, composer, changed) -> weatherCardContent((zh2) scope, (k33) composer, (Integer) changed));
    /**
     * confirmButtonLambda and cancelButtonLambda take an o79 scope that their bodies ignore.
     * confirmDeleteCityTextLambda takes only the composer, so its gate masks with 3 rather than
     * 17.
     */
    private static a25 confirmButtonLambda = yk2.b(-1950653287, false,
            (a25) (scope, composer, changed) -> confirmButton((o79) scope, (k33) composer, (Integer) changed));
    private static a25 cancelButtonLambda = yk2.b(-131147990, false,
            (a25) (scope, composer, changed) -> cancelButton((o79) scope, (k33) composer, (Integer) changed));
    private static y15 confirmDeleteCityTextLambda = yk2.b(-1359462907, false,
            (y15) (composer, changed) -> confirmDeleteCityText((k33) composer, (Integer) changed));
    private static y15 addCityButtonLambda = yk2.b(-2084722932, false,
            (y15) (composer, changed) -> addCityButton((k33) composer, (Integer) changed));
    private static a25 cancelCityDeleteButtonLambda = yk2.b(-1976464246, false,
            (a25) (scope, composer, changed) -> cancelCityDeleteButton((o79) scope, (k33) composer, (Integer) changed));
    private static y15 addCityTitleLambda = yk2.b(294875471, false,
            (y15) (composer, changed) -> addCityTitle((k33) composer, (Integer) changed));
    private static y15 inputCityHintLambda = yk2.b(1957002431, false,
            (y15) (composer, changed) -> inputCityHint((k33) composer, (Integer) changed));
    private static a25 openButtonLambda = yk2.b(82899270, false,
            (a25) (scope, composer, changed) -> openButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * Draws weather_cancel, the same resource as cancelCityDeleteButton, so editing that resource
     * changes both.
     */
    public static Unit cancelButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-131147990, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$-131147990.<anonymous> (AGWeatherScreen.kt:177)");
            }
            hwa.h(dba.a(R.string.weather_cancel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws weather_confirm, with every styling argument left null or zero.
     */
    public static Unit confirmButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1950653287, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$-1950653287.<anonymous> (AGWeatherScreen.kt:172)");
            }
            hwa.h(dba.a(R.string.weather_confirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * i = 2 makes (i & 3) != 2 false, so composer.D receives false with bit 0 clear; i = 3 makes
     * it true.
     */
    public static Unit inputCityHint(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1957002431, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$1957002431.<anonymous> (AGWeatherScreen.kt:326)");
            }
            hwa.h(dba.a(R.string.weather_input_city_hint, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the shared open string; i = 16 skips through composer.B(), while i = 17 draws.
     */
    public static Unit openButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(82899270, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$82899270.<anonymous> (AGWeatherScreen.kt:433)");
            }
            hwa.h(dba.a(R.string.open, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a row node by hand. It first computes a measure policy, a composite hash, the density
     * and the materialized modifier, then opens the node, writes those values into it through veb,
     * and adds the two texts as children.
     */
    public static Unit addCityButton(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-2084722932, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$-2084722932.<anonymous> (AGWeatherScreen.kt:282)");
            }
            // 12.0f and 8.0f go to j08.n. The 4.0f goes to te1.a.o, whose result feeds l79.b
            // together with the i() alignment.
            j77 modifier = j08.n(j77.a_4, o24.i(12.0f), o24.i(8.0f));
            rs0.c alignment = rs0.a_4.i();
            my6 measurePolicy = l79.b(te1.a.o(o24.i(4.0f)), alignment, composer, 54);
            // Long.hashCode folds the long from j13.b into an int by XORing its high and low
            // halves; for example, 0x1_00000002 becomes 1 ^ 2 = 3.
            int compositeHash = Long.hashCode(j13.b(composer, 0));
            p43 density = composer.H();
            j77 materializedModifier = j33.f(composer, modifier);
            w23.a composeUi = w23.u;
            Function0<Object> constructor = composeUi.k();
            // emit the row layout node
            if (composer.v() == null) {
                j13.d();
            }
            composer.s();
            // Only the n() branch uses the constructor from composeUi.k(); when n() is false,
            // composer.J() runs instead. The veb writes below run on both branches.
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.J();
            }
            // Measure policy, density, hash and modifier are written in this order through the
            // updater from veb.b. veb.d in the middle takes only the composeUi.j() setter and no
            // value.
            k33 updater = veb.b(composer);
            veb.e(updater, measurePolicy, composeUi.m());
            veb.e(updater, density, composeUi.o());
            veb.e(updater, compositeHash, composeUi.l());
            veb.d(updater, composeUi.j());
            veb.e(updater, materializedModifier, composeUi.n());
            p79 rowScope = p79.a;
            xw6 theme = xw6.a;
            lya textStyle = theme.e(composer, 6).c();
            // The plus sign is a literal, not a resource, and gets the sv4.b.a() weight. The label
            // after it shares the c() style but leaves the weight null.
            hwa.h("+", null, 0L, null, 0L, null, sv4.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572870, 0, 131006);
            hwa.h(dba.a(R.string.weather_add_city, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(composer, 6).c(), composer, 0, 0, 131070);
            // Pairs with the composer.s() above; both texts are emitted between the two calls.
            composer.S();
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same weather_cancel text as cancelButton, under a different key.
     */
    public static Unit cancelCityDeleteButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1976464246, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$-1976464246.<anonymous> (AGWeatherScreen.kt:387)");
            }
            hwa.h(dba.a(R.string.weather_cancel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws weather_confirm_delete_city with no styling arguments; like the other composer-only
     * lambdas, it gates on i & 3.
     */
    public static Unit confirmDeleteCityText(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1359462907, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$-1359462907.<anonymous> (AGWeatherScreen.kt:165)");
            }
            hwa.h(dba.a(R.string.weather_confirm_delete_city, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shares weather_add_city with addCityButton but draws it plainly, with no plus sign, no
     * padding and no c() style.
     */
    public static Unit addCityTitle(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(294875471, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$294875471.<anonymous> (AGWeatherScreen.kt:313)");
            }
            hwa.h(dba.a(R.string.weather_add_city, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit weatherCardContent(zh2 cardScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(19647821, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGWeatherScreenKt.lambda$19647821.<anonymous> (AGWeatherScreen.kt:126)");
            }
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getter names use an underscore for the minus sign of negative keys, such as -131147990.
     */
    public final a25 getLambda$_131147990$anguo() {
        return cancelButtonLambda;
    }

    public final y15 getLambda$_1359462907$anguo() {
        return confirmDeleteCityTextLambda;
    }

    public final a25 getLambda$_1950653287$anguo() {
        return confirmButtonLambda;
    }

    public final a25 getLambda$_1976464246$anguo() {
        return cancelCityDeleteButtonLambda;
    }

    public final y15 getLambda$_2084722932$anguo() {
        return addCityButtonLambda;
    }

    public final y15 getLambda$1957002431$anguo() {
        return inputCityHintLambda;
    }

    public final a25 getLambda$19647821$anguo() {
        return weatherCardContentLambda;
    }

    public final y15 getLambda$294875471$anguo() {
        return addCityTitleLambda;
    }

    public final a25 getLambda$82899270$anguo() {
        return openButtonLambda;
    }
}

/*
 * Supplies the agree and decline button texts for the policy agreement screen as two scoped
 * lambdas, each made once at class initialization and returned by a getter. Both ignore their o79
 * scope and gate on i & 17. Both set a font size through yya.f, but only the agree text also sets
 * the sv4.b.a() weight.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.hwa;
import unnamed.k33;
import unnamed.n33;
import unnamed.o79;
import unnamed.sv4;
import unnamed.xw6;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$PolicyAgreementScreenKt {
    public static final ComposableSingletons$PolicyAgreementScreenKt INSTANCE = new ComposableSingletons$PolicyAgreementScreenKt();

    private static a25 agreeButtonLambda = yk2.b(2107670074, false,
            (a25) (scope, composer, changed) -> agreeButton((o79) scope, (k33) composer, (Integer) changed));
    private static a25 unAgreeButtonLambda = yk2.b(-1620811699, false,
            (a25) (scope, composer, changed) -> unAgreeButton((o79) scope, (k33) composer, (Integer) changed));

    public static Unit agreeButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(2107670074, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PolicyAgreementScreenKt.lambda$2107670074.<anonymous> (PolicyAgreementScreen.kt:225)");
            }
            // The agree text is sized by yya.f(16), uses the sv4.b.a() weight and leaves its color
            // at 0L.
            hwa.h(dba.a(R.string.agree_and_enter, composer, 0), null, 0L, null, yya.f(16), null, sv4.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit unAgreeButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1620811699, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PolicyAgreementScreenKt.lambda$-1620811699.<anonymous> (PolicyAgreementScreen.kt:240)");
            }
            // The decline text is smaller, at yya.f(14), takes the theme's H() color and sets no
            // weight.
            String text = dba.a(R.string.un_agree, composer, 0);
            long fontSize = yya.f(14);
            hwa.h(text, null, xw6.a.a(composer, 6).H(), null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_1620811699$anguo() {
        return unAgreeButtonLambda;
    }

    public final a25 getLambda$2107670074$anguo() {
        return agreeButtonLambda;
    }
}

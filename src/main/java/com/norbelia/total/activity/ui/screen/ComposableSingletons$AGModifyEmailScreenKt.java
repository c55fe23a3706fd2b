/*
 * Supplies three fixed content lambdas for the email-change screen: the new-email field label, the
 * verification-code field label and the submit button text. Each is created once during class
 * initialization by yk2.b from one of the static methods below and kept in a private static field,
 * and the public getters return that same instance. Every body resolves a string resource with
 * dba.a and passes it to hwa.h, between the n33.j/n33.m and n33.l trace calls.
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
import unnamed.y15;
import unnamed.yk2;

public final class ComposableSingletons$AGModifyEmailScreenKt {
    public static final ComposableSingletons$AGModifyEmailScreenKt INSTANCE = new ComposableSingletons$AGModifyEmailScreenKt();

    /**
     * The integer given to yk2.b appears again as the first argument of n33.m in newEmailLabel, so
     * the two keys change together.
     */
    private static y15 newEmailLabelLambda = yk2.b(1289596074, false,
            (y15) (composer, changed) -> newEmailLabel((k33) composer, (Integer) changed));
    private static y15 verifyCodeLabelLambda = yk2.b(-1330444433, false,
            (y15) (composer, changed) -> verifyCodeLabel((k33) composer, (Integer) changed));
    private static a25 submitButtonLambda = yk2.b(1934942789, false,
            (a25) (scope, composer, changed) -> submitButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * The scope is never read, and the gate masks with 17: i = 16 passes false to composer.D,
     * while i = 17 or i = 0 passes true.
     */
    public static Unit submitButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(1934942789, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyEmailScreenKt.lambda$1934942789.<anonymous> (AGModifyEmailScreen.kt:139)");
            }
            hwa.h(dba.a(R.string.submit, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * With no scope parameter the gate masks with 3 instead: i = 2 passes false to composer.D,
     * while i = 0 or i = 3 passes true.
     */
    public static Unit newEmailLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1289596074, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyEmailScreenKt.lambda$1289596074.<anonymous> (AGModifyEmailScreen.kt:98)");
            }
            hwa.h(dba.a(R.string.new_email, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit verifyCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1330444433, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyEmailScreenKt.lambda$-1330444433.<anonymous> (AGModifyEmailScreen.kt:128)");
            }
            hwa.h(dba.a(R.string.please_input_verity_code, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final y15 getLambda$_1330444433$anguo() {
        return verifyCodeLabelLambda;
    }

    public final y15 getLambda$1289596074$anguo() {
        return newEmailLabelLambda;
    }

    public final a25 getLambda$1934942789$anguo() {
        return submitButtonLambda;
    }
}

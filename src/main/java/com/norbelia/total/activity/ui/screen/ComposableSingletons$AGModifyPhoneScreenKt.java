/*
 * Supplies four fixed content lambdas for the phone-change screen: labels for the area code, new
 * phone number and verification code, and the submit button text. Each lambda is made once at
 * class initialization by yk2.b around one static method, stored in a private static field and
 * handed out by a getter. The three label bodies take only the composer and gate on i & 3.
 * submitButton also receives an o79 scope, ignores it and gates on i & 17.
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

public final class ComposableSingletons$AGModifyPhoneScreenKt {
    public static final ComposableSingletons$AGModifyPhoneScreenKt INSTANCE = new ComposableSingletons$AGModifyPhoneScreenKt();

    private static y15 areaCodeLabelLambda = yk2.b(141344928, false,
            (y15) (composer, changed) -> areaCodeLabel((k33) composer, (Integer) changed));
    private static y15 newPhoneLabelLambda = yk2.b(435043543, false,
            (y15) (composer, changed) -> newPhoneLabel((k33) composer, (Integer) changed));
    private static y15 verifyCodeLabelLambda = yk2.b(258451841, false,
            (y15) (composer, changed) -> verifyCodeLabel((k33) composer, (Integer) changed));
    private static a25 submitButtonLambda = yk2.b(-771128233, false,
            (a25) (scope, composer, changed) -> submitButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * Trace key 141344928 here equals the key given to yk2.b for areaCodeLabelLambda, and
     * getLambda$141344928$anguo returns that field.
     */
    public static Unit areaCodeLabel(k33 composer, int i) {
        // When composer.D returns false, the else branch calls composer.B() and neither dba.a nor
        // hwa.h runs; for example, i = 2 makes (2 & 3) != 2 false.
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(141344928, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyPhoneScreenKt.lambda$141344928.<anonymous> (AGModifyPhoneScreen.kt:111)");
            }
            hwa.h(dba.a(R.string.area_code, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same please_input_verity_code resource as the email screen's verification label.
     */
    public static Unit verifyCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(258451841, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyPhoneScreenKt.lambda$258451841.<anonymous> (AGModifyPhoneScreen.kt:158)");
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

    public static Unit newPhoneLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(435043543, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyPhoneScreenKt.lambda$435043543.<anonymous> (AGModifyPhoneScreen.kt:120)");
            }
            hwa.h(dba.a(R.string.new_phone_number, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * i = 16 makes (16 & 17) != 16 false, while i = 1 makes it true; bit 0 of i is also passed
     * separately as the second argument.
     */
    public static Unit submitButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-771128233, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGModifyPhoneScreenKt.lambda$-771128233.<anonymous> (AGModifyPhoneScreen.kt:169)");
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
     * An underscore in a getter name stands for the minus sign of the key, as in -771128233.
     */
    public final a25 getLambda$_771128233$anguo() {
        return submitButtonLambda;
    }

    public final y15 getLambda$141344928$anguo() {
        return areaCodeLabelLambda;
    }

    public final y15 getLambda$258451841$anguo() {
        return verifyCodeLabelLambda;
    }

    public final y15 getLambda$435043543$anguo() {
        return newPhoneLabelLambda;
    }
}

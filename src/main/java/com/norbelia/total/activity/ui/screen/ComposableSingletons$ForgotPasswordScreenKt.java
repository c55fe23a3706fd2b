/*
 * Supplies four fixed content lambdas for the forgot-password screen: labels for the verification
 * code, new password and confirm-new-password fields, and the submit button text. Each is made
 * once at class initialization by yk2.b and returned by a getter whose name carries its key, with
 * an underscore for a minus sign. Every body follows the same sequence: the gate, the trace start,
 * one hwa.h text draw from a string resource, and the trace end.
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

public final class ComposableSingletons$ForgotPasswordScreenKt {
    public static final ComposableSingletons$ForgotPasswordScreenKt INSTANCE = new ComposableSingletons$ForgotPasswordScreenKt();

    /**
     * This screen's code label uses verification_code, whereas the email and phone screens use
     * please_input_verity_code.
     */
    private static y15 verificationCodeLabelLambda = yk2.b(856184393, false,
            (y15) (composer, changed) -> verificationCodeLabel((k33) composer, (Integer) changed));
    private static y15 newPasswordLabelLambda = yk2.b(-1560097435, false,
            (y15) (composer, changed) -> newPasswordLabel((k33) composer, (Integer) changed));
    private static y15 confirmNewPasswordLabelLambda = yk2.b(645677084, false,
            (y15) (composer, changed) -> confirmNewPasswordLabel((k33) composer, (Integer) changed));
    private static a25 submitButtonLambda = yk2.b(296224827, false,
            (a25) (scope, composer, changed) -> submitButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * i = 16 makes (16 & 17) != 16 false, so composer.D gets false along with a bit 0 of 0; i = 17
     * makes the first argument true.
     */
    public static Unit submitButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(296224827, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ForgotPasswordScreenKt.lambda$296224827.<anonymous> (ForgotPasswordScreen.kt:217)");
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
     * i = 2 yields false from (i & 3) != 2, and i = 1 yields true, with bit 0 passed alongside.
     */
    public static Unit verificationCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(856184393, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ForgotPasswordScreenKt.lambda$856184393.<anonymous> (ForgotPasswordScreen.kt:99)");
            }
            hwa.h(dba.a(R.string.verification_code, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * confirm_new_password is likewise shared with the other password screens.
     */
    public static Unit confirmNewPasswordLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(645677084, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ForgotPasswordScreenKt.lambda$645677084.<anonymous> (ForgotPasswordScreen.kt:181)");
            }
            hwa.h(dba.a(R.string.confirm_new_password, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shares the new_password resource with the change-password and set-password screens, so
     * editing that string changes all three.
     */
    public static Unit newPasswordLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1560097435, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ForgotPasswordScreenKt.lambda$-1560097435.<anonymous> (ForgotPasswordScreen.kt:165)");
            }
            hwa.h(dba.a(R.string.new_password, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * getLambda$_1560097435$anguo returns the field keyed -1560097435; the underscore replaces the
     * minus sign.
     */
    public final y15 getLambda$_1560097435$anguo() {
        return newPasswordLabelLambda;
    }

    public final a25 getLambda$296224827$anguo() {
        return submitButtonLambda;
    }

    public final y15 getLambda$645677084$anguo() {
        return confirmNewPasswordLabelLambda;
    }

    public final y15 getLambda$856184393$anguo() {
        return verificationCodeLabelLambda;
    }
}

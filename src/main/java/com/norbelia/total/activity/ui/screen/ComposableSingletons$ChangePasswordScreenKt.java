/*
 * Supplies three fixed content lambdas for the change-password screen: labels for the new-password
 * and confirm-new-password fields, and the submit button text. Each is made once at class
 * initialization by yk2.b, stored in a private static field and returned by a getter. Each body
 * resolves a string resource with dba.a and draws it with hwa.h, leaving the styling arguments
 * null or zero.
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

public final class ComposableSingletons$ChangePasswordScreenKt {
    public static final ComposableSingletons$ChangePasswordScreenKt INSTANCE = new ComposableSingletons$ChangePasswordScreenKt();

    /**
     * The two label lambdas take only the composer, so their gates test i & 3. submitButtonLambda
     * also takes an o79 scope and tests i & 17.
     */
    private static y15 newPasswordLabelLambda = yk2.b(1763285157, false,
            (y15) (composer, changed) -> newPasswordLabel((k33) composer, (Integer) changed));
    private static y15 confirmNewPasswordLabelLambda = yk2.b(515377052, false,
            (y15) (composer, changed) -> confirmNewPasswordLabel((k33) composer, (Integer) changed));
    private static a25 submitButtonLambda = yk2.b(1610408443, false,
            (a25) (scope, composer, changed) -> submitButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * Draws confirm_new_password, the same resource the forgot-password and set-password screens
     * use for their confirmation labels.
     */
    public static Unit confirmNewPasswordLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(515377052, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ChangePasswordScreenKt.lambda$515377052.<anonymous> (ChangePasswordScreen.kt:52)");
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

    public static Unit newPasswordLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1763285157, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ChangePasswordScreenKt.lambda$1763285157.<anonymous> (ChangePasswordScreen.kt:37)");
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
     * The scope is not read. With i = 16 the gate is false and composer.B() runs; with i = 0 the
     * text is drawn.
     */
    public static Unit submitButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(1610408443, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ChangePasswordScreenKt.lambda$1610408443.<anonymous> (ChangePasswordScreen.kt:87)");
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
     * Each getter returns the field whose yk2.b key matches the number in its name.
     */
    public final a25 getLambda$1610408443$anguo() {
        return submitButtonLambda;
    }

    public final y15 getLambda$1763285157$anguo() {
        return newPasswordLabelLambda;
    }

    public final y15 getLambda$515377052$anguo() {
        return confirmNewPasswordLabelLambda;
    }
}

/*
 * Supplies three fixed content lambdas for the set-password screen: labels for the new-password
 * and confirm-new-password fields and the confirm button text. Each is created once at class
 * initialization by yk2.b, kept in a private static field and returned by a getter. Each body
 * draws one string resource with hwa.h inside the same gate and trace calls as the other screens.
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

public final class ComposableSingletons$SetPasswordScreenKt {
    public static final ComposableSingletons$SetPasswordScreenKt INSTANCE = new ComposableSingletons$SetPasswordScreenKt();

    private static y15 newPasswordLabelLambda = yk2.b(-628797224, false,
            (y15) (composer, changed) -> newPasswordLabel((k33) composer, (Integer) changed));
    private static y15 confirmNewPasswordLabelLambda = yk2.b(-1572610545, false,
            (y15) (composer, changed) -> confirmNewPasswordLabel((k33) composer, (Integer) changed));
    /**
     * The change-password and forgot-password button lambdas draw submit, but this button draws
     * the confirm resource.
     */
    private static a25 confirmButtonLambda = yk2.b(-1514431314, false,
            (a25) (scope, composer, changed) -> confirmButton((o79) scope, (k33) composer, (Integer) changed));

    /**
     * i = 2 passes false to composer.D and takes the composer.B() branch; i = 0 passes true and
     * draws confirm_new_password.
     */
    public static Unit confirmNewPasswordLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1572610545, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$SetPasswordScreenKt.lambda$-1572610545.<anonymous> (SetPasswordScreen.kt:61)");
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
     * The o79 scope is never read; only the composer and the mask matter, with i = 16 skipping and
     * i = 17 drawing.
     */
    public static Unit confirmButton(o79 scope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1514431314, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$SetPasswordScreenKt.lambda$-1514431314.<anonymous> (SetPasswordScreen.kt:97)");
            }
            hwa.h(dba.a(R.string.confirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
                n33.m(-628797224, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$SetPasswordScreenKt.lambda$-628797224.<anonymous> (SetPasswordScreen.kt:44)");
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
     * Each getter name carries its field's key, with negative keys written using an underscore.
     */
    public final a25 getLambda$_1514431314$anguo() {
        return confirmButtonLambda;
    }

    public final y15 getLambda$_1572610545$anguo() {
        return confirmNewPasswordLabelLambda;
    }

    public final y15 getLambda$_628797224$anguo() {
        return newPasswordLabelLambda;
    }
}

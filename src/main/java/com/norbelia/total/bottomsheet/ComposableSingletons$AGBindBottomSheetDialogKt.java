/*
 * Holds six shared composable lambdas for the bind dialog: the phone and verification-code labels
 * and hints, a white login button caption, and a title drawn with a weight from sv4.b.a(). Each
 * lambda is built once into a static field by yk2.b, using its own integer key and false, and
 * wraps one static method. The instance getters hand back those same objects, so callers reuse
 * them rather than creating new ones in every composition. Every method runs in the same order:
 * ask composer.D whether to run, wrap the body in n33.m/n33.l only when n33.j() is true, then pass
 * a dba.a string to hwa.h, or call composer.B() on the skip path.
 */
package com.norbelia.total.bottomsheet;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGColorKt;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.hwa;
import unnamed.k33;
import unnamed.n33;
import unnamed.o79;
import unnamed.sv4;
import unnamed.y15;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGBindBottomSheetDialogKt {
    /**
     * Shared instance; the lambda fields are private and static, so callers reach them only
     * through the instance getters below.
     */
    public static final ComposableSingletons$AGBindBottomSheetDialogKt INSTANCE = new ComposableSingletons$AGBindBottomSheetDialogKt();
    /**
     * The key -2116202077 is also the key phoneLabel passes to n33.m, so the lambda and its trace
     * section carry the same number; keep the pair equal if either changes. Two-argument lambdas
     * cast their raw arguments to the composer and the Integer flags.
     */
    private static y15 _lambda$_2116202077 = yk2.b(-2116202077, false, (y15) (given0, given1) -> phoneLabel((k33) given0, (Integer) given1));
    private static y15 _lambda$_755731838 = yk2.b(-755731838, false, (y15) (given0, given1) -> phoneHint((k33) given0, (Integer) given1));
    private static y15 _lambda$_1283271516 = yk2.b(-1283271516, false, (y15) (given0, given1) -> verityCodeLabel((k33) given0, (Integer) given1));
    private static y15 lambda$77198723 = yk2.b(77198723, false, (y15) (given0, given1) -> verityCodeHint((k33) given0, (Integer) given1));
    /**
     * This one is an a25 with three arguments because its content first receives an o79 scope
     * before the composer and flags.
     */
    private static a25 lambda$2008833500 = yk2.b(2008833500, false, (a25) (given0, given1, given2) -> loginButtonLabel((o79) given0, (k33) given1, (Integer) given2));
    private static y15 _lambda$_1588481370 = yk2.b(-1588481370, false, (y15) (given0, given1) -> wechatMpCodeTitle((k33) given0, (Integer) given1));

    /**
     * Example for the first argument to composer.D: flags 2 give (2 & 3) == 2, so it is false, and
     * i & 1 is 0. Flags 3 give 3 != 2, so it is true. Either way, D alone decides whether the body
     * runs.
     */
    public static Unit verityCodeHint(k33 composer, int i) {
        // recompose unless the group can be skipped
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                // Only when n33.j() is true: marks the start of a trace section under the same key
                // as this lambda's yk2.b call. The n33.l() below closes it under the same check.
                n33.m(77198723, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$77198723.<anonymous> (AGBindBottomSheetDialog.kt:307)");
            }
            // Text is identical to verityCodeLabel's. Every optional argument is null, 0L, 0 or
            // false, and the mask 262142 has every bit set from 1 through 17.
            hwa.h(dba.a(R.string.please_input_verity_code, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            // On the skip path nothing is emitted and no trace section is opened, so n33.l() must
            // stay inside the run branch only.
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as verityCodeHint but with the separate key -1283271516, so the two slots stay
     * distinct groups even though they show the same string.
     */
    public static Unit verityCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1283271516, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$-1283271516.<anonymous> (AGBindBottomSheetDialog.kt:300)");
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

    /**
     * 0x11 is 17, which tests bits 0 and 4. Flags 16 give (16 & 17) == 16, so the first argument
     * is false; flags 17 give 17 != 16, so it is true.
     */
    public static Unit loginButtonLabel(o79 scope, k33 composer, int i) {
        // Calling getClass() throws NullPointerException when scope is null. The scope is not used
        // again after this line.
        scope.getClass();
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(2008833500, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$2008833500.<anonymous> (AGBindBottomSheetDialog.kt:422)");
            }
            // The mask 262122 is 262142 minus 20, and 20 is 4 + 16. That clears bits 2 and 4, the
            // argument positions holding the white colour and yya.f(18), the only non-default
            // optional values in this call.
            hwa.h(dba.a(R.string.login, composer, 0), null, AGColorKt.getCOLOR_WHITE(), null, yya.f(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * phoneHint and phoneLabel show the same please_input_your_phone string and differ only in
     * their keys.
     */
    public static Unit phoneHint(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-755731838, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$-755731838.<anonymous> (AGBindBottomSheetDialog.kt:283)");
            }
            hwa.h(dba.a(R.string.please_input_your_phone, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit phoneLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-2116202077, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$-2116202077.<anonymous> (AGBindBottomSheetDialog.kt:274)");
            }
            hwa.h(dba.a(R.string.please_input_your_phone, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit wechatMpCodeTitle(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1588481370, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindBottomSheetDialogKt.lambda$-1588481370.<anonymous> (AGBindBottomSheetDialog.kt:439)");
            }
            // The title string is looked up before the weight is built, and both are passed to the
            // same hwa.h call.
            String title = dba.a(R.string.wechat_mp_code_dialog_title, composer, 0);
            sv4 weight = sv4.b.a();
            // The mask 262062 is 262142 minus 80 (16 + 64). That clears bits 4 and 6, the
            // positions of yya.f(18) and the weight.
            hwa.h(title, null, 0L, null, yya.f(18), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static object on every call; none of them builds a new lambda.
     */
    public final y15 getLambda$_1283271516$anguo() {
        return _lambda$_1283271516;
    }

    public final y15 getLambda$_1588481370$anguo() {
        return _lambda$_1588481370;
    }

    public final y15 getLambda$_2116202077$anguo() {
        return _lambda$_2116202077;
    }

    public final y15 getLambda$_755731838$anguo() {
        return _lambda$_755731838;
    }

    public final a25 getLambda$2008833500$anguo() {
        return lambda$2008833500;
    }

    public final y15 getLambda$77198723$anguo() {
        return lambda$77198723;
    }
}

/*
 * Provides five cached composable lambdas for the email bind dialog: email and verification-code
 * labels and hints, plus a white caption that reads bind_now. yk2.b creates each lambda once in a
 * static field with a distinct key, and the instance getters return those fields unchanged. Every
 * method gates its work on composer.D and wraps the call to gwa.e in n33.m/n33.l when n33.j() is
 * true. Otherwise it calls composer.B(). gwa.e takes one argument fewer than hwa.h, so its plain
 * mask is 131070 and the font size sits at position 3.
 */
package com.norbelia.total.bottomsheet;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGColorKt;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.gwa;
import unnamed.k33;
import unnamed.n33;
import unnamed.o79;
import unnamed.y15;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGBindEmailBottomSheetDialogKt {
    public static final ComposableSingletons$AGBindEmailBottomSheetDialogKt INSTANCE = new ComposableSingletons$AGBindEmailBottomSheetDialogKt();
    /**
     * Keys here match the keys each method passes to n33.m. For example, -412480970 appears both
     * here and in emailHint.
     */
    private static y15 _lambda$_412480970 = yk2.b(-412480970, false, (y15) (given0, given1) -> emailHint((k33) given0, (Integer) given1));
    private static y15 lambda$444169173 = yk2.b(444169173, false, (y15) (given0, given1) -> emailLabel((k33) given0, (Integer) given1));
    private static y15 lambda$957443994 = yk2.b(957443994, false, (y15) (given0, given1) -> verityCodeLabel((k33) given0, (Integer) given1));
    private static y15 lambda$1268835065 = yk2.b(1268835065, false, (y15) (given0, given1) -> verityCodeHint((k33) given0, (Integer) given1));
    /**
     * Three-argument a25 whose first parameter is the o79 scope that bindNowButton receives.
     */
    private static a25 lambda$139471946 = yk2.b(139471946, false, (a25) (given0, given1, given2) -> bindNowButton((o79) given0, (k33) given1, (Integer) given2));

    /**
     * With flags 2, (2 & 3) == 2, so composer.D gets false and 0. With flags 0 or 1 it gets true.
     */
    public static Unit verityCodeHint(k33 composer, int i) {
        // recompose unless the group can be skipped
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(1268835065, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindEmailBottomSheetDialogKt.lambda$1268835065.<anonymous> (AGBindEmailBottomSheetDialog.kt:113)");
            }
            // Only the first argument carries a value. The mask 131070 sets bits 1 to 16, one bit
            // for each optional argument left at null, zero or false.
            gwa.e(dba.a(R.string.please_input_verity_code, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * emailHint and emailLabel render the same please_input_your_email string, and only their keys
     * tell the two groups apart.
     */
    public static Unit emailHint(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-412480970, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindEmailBottomSheetDialogKt.lambda$-412480970.<anonymous> (AGBindEmailBottomSheetDialog.kt:79)");
            }
            gwa.e(dba.a(R.string.please_input_your_email, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as emailHint under key 444169173.
     */
    public static Unit emailLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(444169173, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindEmailBottomSheetDialogKt.lambda$444169173.<anonymous> (AGBindEmailBottomSheetDialog.kt:94)");
            }
            gwa.e(dba.a(R.string.please_input_your_email, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the three-argument skip test: flags 16 give (16 & 0x11) == 16, so the first argument is
     * false.
     */
    public static Unit bindNowButton(o79 scope, k33 composer, int i) {
        // getClass() throws NullPointerException if no scope is passed. Nothing else reads the
        // scope.
        scope.getClass();
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(139471946, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindEmailBottomSheetDialogKt.lambda$139471946.<anonymous> (AGBindEmailBottomSheetDialog.kt:174)");
            }
            // The mask 131058 is 131070 minus 12 (4 + 8). That clears bits 2 and 3, where the
            // white colour and yya.f(18) are passed.
            gwa.e(dba.a(R.string.bind_now, composer, 0), null, AGColorKt.getCOLOR_WHITE(), yya.f(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same text as verityCodeHint, kept as a separate group by key 957443994.
     */
    public static Unit verityCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(957443994, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindEmailBottomSheetDialogKt.lambda$957443994.<anonymous> (AGBindEmailBottomSheetDialog.kt:108)");
            }
            gwa.e(dba.a(R.string.please_input_verity_code, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the shared static lambdas unchanged.
     */
    public final y15 getLambda$_412480970$anguo() {
        return _lambda$_412480970;
    }

    public final y15 getLambda$1268835065$anguo() {
        return lambda$1268835065;
    }

    public final a25 getLambda$139471946$anguo() {
        return lambda$139471946;
    }

    public final y15 getLambda$444169173$anguo() {
        return lambda$444169173;
    }

    public final y15 getLambda$957443994$anguo() {
        return lambda$957443994;
    }
}

/*
 * Supplies six reusable composable lambdas for the phone bind dialog: phone and verification-code
 * labels and hints, a white bind_now caption, and a weighted wechat_mp_code_dialog_title title.
 * Each static field is filled once by yk2.b with a key and false, wrapping one static method, and
 * the getters return the field itself. Each method asks composer.D whether to run, opens and
 * closes an n33 trace section only when n33.j() is true, and passes a dba.a string to gwa.e. When
 * composer.D declines, the method calls composer.B() instead. Every method returns Unit.INSTANCE
 * so it satisfies the y15 or a25 function shape.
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
import unnamed.sv4;
import unnamed.y15;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGBindPhoneBottomSheetDialogKt {
    public static final ComposableSingletons$AGBindPhoneBottomSheetDialogKt INSTANCE = new ComposableSingletons$AGBindPhoneBottomSheetDialogKt();
    /**
     * Every key given to yk2.b here is repeated in its method's n33.m call; change both together.
     */
    private static y15 lambda$243610330 = yk2.b(243610330, false, (y15) (given0, given1) -> phoneLabel((k33) given0, (Integer) given1));
    private static y15 lambda$555001401 = yk2.b(555001401, false, (y15) (given0, given1) -> phoneHint((k33) given0, (Integer) given1));
    private static y15 lambda$189955089 = yk2.b(189955089, false, (y15) (given0, given1) -> verityCodeHint((k33) given0, (Integer) given1));
    private static y15 _lambda$_1210936400 = yk2.b(-1210936400, false, (y15) (given0, given1) -> verityCodeLabel((k33) given0, (Integer) given1));
    /**
     * The a25 form carries an extra first argument, the o79 scope, ahead of the composer and
     * flags.
     */
    private static a25 _lambda$_574361718 = yk2.b(-574361718, false, (a25) (given0, given1, given2) -> bindNowButton((o79) given0, (k33) given1, (Integer) given2));
    private static y15 _lambda$_558595884 = yk2.b(-558595884, false, (y15) (given0, given1) -> wechatMpCodeTitle((k33) given0, (Integer) given1));

    /**
     * Flags of 2 make (2 & 3) == 2, so composer.D receives false and 0. Any other low pair, such
     * as 1 or 3, gives true.
     */
    public static Unit verityCodeHint(k33 composer, int i) {
        // recompose unless the group can be skipped
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(189955089, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$189955089.<anonymous> (AGBindPhoneBottomSheetDialog.kt:173)");
            }
            // The verification-code hint and label produce the same text with the default mask
            // 131070, where no optional argument is supplied.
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
     * phoneHint and phoneLabel share please_input_your_phone and differ only by key.
     */
    public static Unit phoneHint(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(555001401, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$555001401.<anonymous> (AGBindPhoneBottomSheetDialog.kt:158)");
            }
            gwa.e(dba.a(R.string.please_input_your_phone, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Flags are tested against 0x11 (17): 16 yields false for the first argument, while 0, 1 or 17
     * yield true.
     */
    public static Unit bindNowButton(o79 scope, k33 composer, int i) {
        // getClass() is the only use of the scope, and it throws NullPointerException on null.
        scope.getClass();
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-574361718, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$-574361718.<anonymous> (AGBindPhoneBottomSheetDialog.kt:268)");
            }
            // The mask 131058 equals 131070 minus 4 minus 8, clearing the bits at positions 2 and
            // 3 where the white colour and yya.f(18) are given.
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
     * The title string and the weight from sv4.b.a() are gathered first, then handed to a single
     * gwa.e call.
     */
    public static Unit wechatMpCodeTitle(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-558595884, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$-558595884.<anonymous> (AGBindPhoneBottomSheetDialog.kt:284)");
            }
            String title = dba.a(R.string.wechat_mp_code_dialog_title, composer, 0);
            sv4 weight = sv4.b.a();
            // The mask 131030 is 131070 minus 40 (8 + 32), clearing bits 3 and 5, the positions of
            // yya.f(18) and the weight.
            gwa.e(title, null, 0L, yya.f(18), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Duplicates verityCodeHint's output under key -1210936400.
     */
    public static Unit verityCodeLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-1210936400, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$-1210936400.<anonymous> (AGBindPhoneBottomSheetDialog.kt:178)");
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
     * Same body as phoneHint under key 243610330.
     */
    public static Unit phoneLabel(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(243610330, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGBindPhoneBottomSheetDialogKt.lambda$243610330.<anonymous> (AGBindPhoneBottomSheetDialog.kt:143)");
            }
            gwa.e(dba.a(R.string.please_input_your_phone, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters hand out the same static instances on every call.
     */
    public final y15 getLambda$_1210936400$anguo() {
        return _lambda$_1210936400;
    }

    public final y15 getLambda$_558595884$anguo() {
        return _lambda$_558595884;
    }

    public final a25 getLambda$_574361718$anguo() {
        return _lambda$_574361718;
    }

    public final y15 getLambda$189955089$anguo() {
        return lambda$189955089;
    }

    public final y15 getLambda$243610330$anguo() {
        return lambda$243610330;
    }

    public final y15 getLambda$555001401$anguo() {
        return lambda$555001401;
    }
}

/*
 * Keeps two composable lambdas for the login sheet's secondary buttons: a white switch_to_login
 * caption, and a row that holds the wechat icon, a gap and a save_qr_and_open_wechat hint. yk2.b
 * creates each lambda once in a static field, and the getters return the same objects. Both
 * methods check composer.D, trace through n33 only when n33.j() is true, and call composer.B()
 * when skipping. The row builds its node by hand: it opens with composer.s(), creates the node or
 * reuses it, writes its properties through veb.e, emits the children, and closes with
 * composer.S().
 */
package com.norbelia.total.bottomsheet;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.a25;
import unnamed.cy9;
import unnamed.d5a;
import unnamed.dba;
import unnamed.gj5;
import unnamed.gwa;
import unnamed.j13;
import unnamed.j33;
import unnamed.j77;
import unnamed.k33;
import unnamed.l79;
import unnamed.my6;
import unnamed.n33;
import unnamed.o24;
import unnamed.o79;
import unnamed.p43;
import unnamed.p79;
import unnamed.rs0;
import unnamed.s38;
import unnamed.sv4;
import unnamed.te1;
import unnamed.veb;
import unnamed.w23;
import unnamed.we2;
import unnamed.x38;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGLoginBottomSheetDialogKt {
    public static final ComposableSingletons$AGLoginBottomSheetDialogKt INSTANCE = new ComposableSingletons$AGLoginBottomSheetDialogKt();
    /**
     * The key -111885704 is shared with the n33.m call in wechatQrContent.
     */
    private static a25 _lambda$_111885704 = yk2.b(-111885704, false, (a25) (given0, given1, given2) -> wechatQrContent((o79) given0, (k33) given1, (Integer) given2));
    private static a25 lambda$290987821 = yk2.b(290987821, false, (a25) (given0, given1, given2) -> switchToLoginLabel((o79) given0, (k33) given1, (Integer) given2));

    /**
     * Flags 16 give (16 & 0x11) == 16, so composer.D sees false. Flags 17 give true.
     */
    public static Unit switchToLoginLabel(o79 AGSecondaryButton, k33 composer, int i) {
        // getClass() throws NullPointerException when the scope is null and is its only use.
        AGSecondaryButton.getClass();
        // recompose unless the group can be skipped
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(290987821, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGLoginBottomSheetDialogKt.lambda$290987821.<anonymous> (AGLoginBottomSheetDialog.kt:856)");
            }
            // The mask 131026 is 131070 minus 44 (4 + 8 + 32), clearing bits 2, 3 and 5, the
            // positions of the white colour, yya.f(16) and sv4.b.d().
            gwa.e(dba.a(R.string.switch_to_login, composer, 0), null, AGColorKt.getCOLOR_WHITE(), yya.f(16), null, sv4.b.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip test as switchToLoginLabel, and the same null check on the scope.
     */
    public static Unit wechatQrContent(o79 AGSecondaryButton, k33 composer, int i) {
        AGSecondaryButton.getClass();
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-111885704, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGLoginBottomSheetDialogKt.lambda$-111885704.<anonymous> (AGLoginBottomSheetDialog.kt:828)");
            }
            // row: wechat icon, spacer, hint text
            rs0.c centerVertically = rs0.a_4.i();
            j77.a modifierCompanion = j77.a_4;
            // The row's measure policy comes from te1.a.g() and the vertical alignment chosen
            // above.
            my6 rowMeasurePolicy = l79.b(te1.a.g(), centerVertically, composer, 48);
            // Long.hashCode folds the long from j13.b into the int that is stored on the node
            // below.
            int currentCompositeKeyHash = Long.hashCode(j13.b(composer, 0));
            p43 density = composer.H();
            j77 modifier = j33.f(composer, modifierCompanion);
            w23.a nodeCompanion = w23.u;
            Function0<Object> factory = nodeCompanion.k();
            // If composer.v() returns null, j13.d() is called before the node is started.
            if (composer.v() == null) {
                j13.d();
            }
            composer.s();
            // When composer.n() is true, a new node is made from the factory. Otherwise
            // composer.J() is called and no new node is created.
            if (composer.n()) {
                composer.l(factory);
            } else {
                composer.J();
            }
            // The measure policy, density, key hash and modifier are written onto the node through
            // veb.e using the companion's setters, with veb.d called between the hash and the
            // modifier.
            k33 inner = veb.b(composer);
            veb.e(inner, rowMeasurePolicy, nodeCompanion.m());
            veb.e(inner, density, nodeCompanion.o());
            veb.e(inner, currentCompositeKeyHash, nodeCompanion.l());
            veb.d(inner, nodeCompanion.j());
            veb.e(inner, modifier, nodeCompanion.n());
            p79 rowScope = p79.a;
            // The first child is the wechat mipmap, tinted with we2.b.k() and sized by cy9.p to
            // 18.
            s38 painter = x38.c(R.mipmap.wechat, composer, 0);
            long tint = we2.b.k();
            gj5.d(painter, null, cy9.p(modifierCompanion, o24.i(18.0F)), tint, composer, s38.g | 0xdb0, 0);
            // A d5a.a element with cy9.u at 8 separates the icon from the text.
            d5a.a(cy9.u(modifierCompanion, o24.i(8.0F)), composer, 6);
            String label = dba.a(R.string.save_qr_and_open_wechat, composer, 0);
            long fontSize = yya.f(14);
            sv4 weight = sv4.b.d();
            // The mask 131026 clears bits 2, 3 and 5, matching the COLOR_579647 colour, the size
            // of 14 and the weight.
            gwa.e(label, null, AGColorKt.getCOLOR_579647(), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Closes the node opened by composer.s() above. It must run after all three children,
            // before n33.l().
            composer.S();
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_111885704$anguo() {
        return _lambda$_111885704;
    }

    public final a25 getLambda$290987821$anguo() {
        return lambda$290987821;
    }
}

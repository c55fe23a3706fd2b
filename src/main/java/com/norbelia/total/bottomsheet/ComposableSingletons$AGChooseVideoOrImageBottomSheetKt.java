/*
 * Caches a single composable lambda that draws the cancel label inside a scoped button slot. yk2.b
 * builds it once with key 1286506823 and stores it in a static field, which the getter returns.
 * The body passes the cancel string to gwa.e with a style built by lya.c from yw6.a.c(composer,
 * 6).a() and sv4.b.d().
 */
package com.norbelia.total.bottomsheet;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.gwa;
import unnamed.k33;
import unnamed.lya;
import unnamed.n33;
import unnamed.o79;
import unnamed.sv4;
import unnamed.yk2;
import unnamed.yw6;

public final class ComposableSingletons$AGChooseVideoOrImageBottomSheetKt {
    public static final ComposableSingletons$AGChooseVideoOrImageBottomSheetKt INSTANCE = new ComposableSingletons$AGChooseVideoOrImageBottomSheetKt();
    private static a25 lambda$1286506823 = yk2.b(1286506823, false, (a25) (given0, given1, given2) -> cancelButtonLabel((o79) given0, (k33) given1, (Integer) given2));

    /**
     * With flags 16, (16 & 0x11) == 16, so the first value sent to composer.D is false. Flags 17
     * make it true.
     */
    public static Unit cancelButtonLabel(o79 AGSecondaryButton, k33 composer, int i) {
        // Throws NullPointerException if the scope is null; the scope is not read afterwards.
        AGSecondaryButton.getClass();
        // recompose unless the group can be skipped
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(1286506823, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGChooseVideoOrImageBottomSheetKt.lambda$1286506823.<anonymous> (AGChooseVideoOrImageBottomSheet.kt:70)");
            }
            // The style is the only optional argument passed. The mask 65534 clears bit 0 and bit
            // 16, and position 16 is exactly where lya.c's result sits.
            gwa.e(dba.a(R.string.cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lya.c(yw6.a.c(composer, 6).a(), 0L, 0L, sv4.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), composer, 0, 0, 65534);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$1286506823$anguo() {
        return lambda$1286506823;
    }
}

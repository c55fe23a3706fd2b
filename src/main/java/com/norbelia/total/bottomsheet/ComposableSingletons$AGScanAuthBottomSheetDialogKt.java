/*
 * Caches one composable lambda for the scan-auth sheet's secondary button, a cancel label at
 * yya.f(15). yk2.b builds it once with key 64290638 into a static field, and the getter returns
 * that field. The body runs only when composer.D allows it, is traced via n33 when n33.j() is
 * true, and otherwise calls composer.B().
 */
package com.norbelia.total.bottomsheet;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.dba;
import unnamed.gwa;
import unnamed.k33;
import unnamed.n33;
import unnamed.o79;
import unnamed.yk2;
import unnamed.yya;

public final class ComposableSingletons$AGScanAuthBottomSheetDialogKt {
    public static final ComposableSingletons$AGScanAuthBottomSheetDialogKt INSTANCE = new ComposableSingletons$AGScanAuthBottomSheetDialogKt();
    private static a25 lambda$64290638 = yk2.b(64290638, false, (a25) (given0, given1, given2) -> cancelButtonLabel((o79) given0, (k33) given1, (Integer) given2));

    /**
     * Flags 16 make (16 & 0x11) == 16, so the first argument is false. Any flags with bit 0 set
     * give true.
     */
    public static Unit cancelButtonLabel(o79 AGSecondaryButton, k33 composer, int i) {
        // Throws NullPointerException on a null scope; the scope is not otherwise used.
        AGSecondaryButton.getClass();
        // recompose unless the group can be skipped
        if (composer.D((i & 0x11) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(64290638, i, -1, "com.norbelia.total.bottomsheet.ComposableSingletons$AGScanAuthBottomSheetDialogKt.lambda$64290638.<anonymous> (AGScanAuthBottomSheetDialog.kt:274)");
            }
            // The mask 131062 is 131070 minus 8, which clears only bit 3, where yya.f(15) is
            // passed.
            gwa.e(dba.a(R.string.cancel, composer, 0), null, 0L, yya.f(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$64290638$anguo() {
        return lambda$64290638;
    }
}

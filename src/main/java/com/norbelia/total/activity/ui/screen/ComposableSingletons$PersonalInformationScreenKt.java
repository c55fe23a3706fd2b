/*
 * Supplies six content lambdas for the personal information screen: a scan icon, a QR code icon, a
 * login button text, a scan-profile description, a profile section heading and a 24.0f spacer.
 * Unlike the sibling singleton classes, these bodies call the Compose runtime by name.
 * composer.shouldExecute gates the body, ComposerKt.traceEventStart and traceEventEnd bracket it
 * when tracing is on, and composer.skipToGroupEnd skips it. Each lambda is created once at class
 * initialization and handed out through a getter, and the casts inside each lambda fix the scope
 * and composer types the body expects.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import unnamed.a25;
import unnamed.cy9;
import unnamed.d5a;
import unnamed.dba;
import unnamed.fj5;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j77;
import unnamed.l93;
import unnamed.lya;
import unnamed.o24;
import unnamed.s38;
import unnamed.sv4;
import unnamed.we2;
import unnamed.x38;
import unnamed.xw6;
import unnamed.y15;
import unnamed.yk2;

public final class ComposableSingletons$PersonalInformationScreenKt {
    public static final ComposableSingletons$PersonalInformationScreenKt INSTANCE = new ComposableSingletons$PersonalInformationScreenKt();

    /**
     * The casts are checked at run time, so a lambda invoked with a scope of another type fails
     * with ClassCastException before its body runs.
     */
    private static y15 scanIconLambda = yk2.b(-983686631, false,
            (y15) (composer, changed) -> scanIcon((Composer) composer, (Integer) changed));
    private static a25 loginButtonLambda = yk2.b(-1868043436, false,
            (a25) (scope, composer, changed) -> loginButton((RowScope) scope, (Composer) composer, (Integer) changed));
    private static a25 profileInfoSectionLambda = yk2.b(457495115, false,
            (a25) (scope, composer, changed) -> profileInfoSection((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    private static a25 qrCodeIconLambda = yk2.b(188842426, false,
            (a25) (scope, composer, changed) -> qrCodeIcon((RowScope) scope, (Composer) composer, (Integer) changed));
    private static a25 scanProfileDescLambda = yk2.b(-1210603589, false,
            (a25) (scope, composer, changed) -> scanProfileDesc((RowScope) scope, (Composer) composer, (Integer) changed));
    private static a25 profileSpacerLambda = yk2.b(341177677, false,
            (a25) (scope, composer, changed) -> profileSpacer((LazyItemScope) scope, (Composer) composer, (Integer) changed));

    /**
     * shouldExecute gets (i & 3) != 2 and bit 0 of i: i = 2 passes false and 0, while i = 3 passes
     * true and 1.
     */
    public static Unit scanIcon(Composer composer, int i) {
        // When shouldExecute returns false, skipToGroupEnd skips the rest of this group and
        // nothing is drawn.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // traceEventStart and traceEventEnd are both guarded by isTraceInProgress, so no trace
            // event is recorded when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-983686631, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$-983686631.<anonymous> (PersonalInformationScreen.kt:78)");
            }
            // The drawable and title are resolved inside the gate, so neither lookup runs when the
            // group is skipped.
            s38 icon = x38.c(R.drawable.ic_scan_white, composer, 0);
            String title = dba.a(R.string.ag_scan_title, composer, 0);
            // The tint is read from composer.consume(l93.a()) instead of the theme, unlike the account
            // screen's scan icon.
            long tint = we2.B(composer.consume(l93.a()));
            // Uses the same icon, the same 22.0f size and the same flag word as the account
            // screen's scan entry icon, but with the ag_scan_title string instead of
            // ag_scan_entry_title.
            fj5.e(icon, title, cy9.p(j77.a_4, o24.i(22.0f)), tint, composer, s38.g | 0x180, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws ic_my_qrcode at 20.0f with the theme's H() color and no title; its flag word uses
     * 0x1b0 where the scan icons use 0x180.
     */
    public static Unit qrCodeIcon(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(188842426, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$188842426.<anonymous> (PersonalInformationScreen.kt:430)");
            }
            s38 icon = x38.c(R.drawable.ic_my_qrcode, composer, 0);
            long tint = xw6.a.a(composer, 6).H();
            fj5.e(icon, null, cy9.p(j77.a_4, o24.i(20.0f)), tint, composer, s38.g | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Plain login text with every styling argument left null or zero, unlike the account screen's
     * login label, which adds padding, weight and color.
     */
    public static Unit loginButton(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1868043436, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$-1868043436.<anonymous> (PersonalInformationScreen.kt:145)");
            }
            hwa.h(dba.a(R.string.login, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit scanProfileDesc(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1210603589, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$-1210603589.<anonymous> (PersonalInformationScreen.kt:453)");
            }
            // The description uses the c() style and the theme's H() color at 0.7f.
            String text = dba.a(R.string.ag_scan_profile_desc, composer, 0);
            xw6 theme = xw6.a;
            lya textStyle = theme.e(composer, 6).c();
            hwa.h(text, null, we2.r(theme.a(composer, 6).H(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The section heading pairs the C() style with the sv4.b.a() weight and the v() color at
     * 0.85f. The weight is assigned to an androidx FontWeight, so sv4.b.a() has to return one.
     */
    public static Unit profileInfoSection(LazyItemScope itemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(457495115, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$457495115.<anonymous> (PersonalInformationScreen.kt:226)");
            }
            String text = dba.a(R.string.profile_info_section, composer, 0);
            xw6 theme = xw6.a;
            lya textStyle = theme.e(composer, 6).C();
            FontWeight fontWeight = sv4.b.a();
            long color = we2.r(theme.a(composer, 6).v(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null);
            // j08.q receives four values, 4.0f, 20.0f, 0.0f and 8.0f, with the third left at 0.0f.
            hwa.h(text, j08.q(j77.a_4, o24.i(4.0f), o24.i(20.0f), 0.0f, o24.i(8.0f), 4, null), color, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572912, 0, 131000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit profileSpacer(LazyItemScope itemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(341177677, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$PersonalInformationScreenKt.lambda$341177677.<anonymous> (PersonalInformationScreen.kt:469)");
            }
            // A 24.0f spacer with no other content; it ignores its LazyItemScope.
            d5a.a(cy9.i(j77.a_4, o24.i(24.0f)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getter names encode the keys, with an underscore for the minus sign of -1210603589.
     */
    public final a25 getLambda$_1210603589$anguo() {
        return scanProfileDescLambda;
    }

    public final a25 getLambda$_1868043436$anguo() {
        return loginButtonLambda;
    }

    public final y15 getLambda$_983686631$anguo() {
        return scanIconLambda;
    }

    public final a25 getLambda$188842426$anguo() {
        return qrCodeIconLambda;
    }

    public final a25 getLambda$341177677$anguo() {
        return profileSpacerLambda;
    }

    public final a25 getLambda$457495115$anguo() {
        return profileInfoSectionLambda;
    }
}

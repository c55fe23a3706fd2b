/*
 * Supplies five fixed content pieces for the account screen: headers for the VIP, services and
 * system sections, a scan entry icon and a login button label. Each is created once at class
 * initialization by yk2.b and exposed through a getter. The three section headers are item-scope
 * lambdas that ignore their rc6 scope and pass a resolved string to
 * AGMyAccountScreenKt.AccountSectionHeader. The icon and login lambdas take only the composer and
 * build their own styling from resources and xw6 theme values.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;

import unnamed.a25;
import unnamed.cy9;
import unnamed.dba;
import unnamed.fj5;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j77;
import unnamed.k33;
import unnamed.lya;
import unnamed.n33;
import unnamed.o24;
import unnamed.rc6;
import unnamed.s38;
import unnamed.sv4;
import unnamed.x38;
import unnamed.xw6;
import unnamed.y15;
import unnamed.yk2;

public final class ComposableSingletons$AGMyAccountScreenKt {
    public static final ComposableSingletons$AGMyAccountScreenKt INSTANCE = new ComposableSingletons$AGMyAccountScreenKt();

    /**
     * The three header fields differ only in key and string resource, and all of them route
     * through AccountSectionHeader, so a change to header styling is made there and not here.
     */
    private static a25 vipSectionHeaderLambda = yk2.b(-1919538043, false,
            (a25) (scope, composer, changed) -> vipSectionHeader((rc6) scope, (k33) composer, (Integer) changed));
    private static a25 servicesSectionHeaderLambda = yk2.b(-822220154, false,
            (a25) (scope, composer, changed) -> servicesSectionHeader((rc6) scope, (k33) composer, (Integer) changed));
    private static a25 systemSectionHeaderLambda = yk2.b(275097735, false,
            (a25) (scope, composer, changed) -> systemSectionHeader((rc6) scope, (k33) composer, (Integer) changed));
    private static y15 scanEntryIconLambda = yk2.b(-987645589, false,
            (y15) (composer, changed) -> scanEntryIcon((k33) composer, (Integer) changed));
    private static y15 loginButtonLambda = yk2.b(960192652, false,
            (y15) (composer, changed) -> loginButton((k33) composer, (Integer) changed));

    public static Unit vipSectionHeader(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1919538043, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGMyAccountScreenKt.lambda$-1919538043.<anonymous> (AGMyAccountScreen.kt:257)");
            }
            AGMyAccountScreenKt.AccountSectionHeader(dba.a(R.string.account_section_vip, composer, 0), composer, 0);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the plain text labels, this one passes padding, color, font weight and text style
     * explicitly instead of leaving those arguments null or zero.
     */
    public static Unit loginButton(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(960192652, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGMyAccountScreenKt.lambda$960192652.<anonymous> (AGMyAccountScreen.kt:796)");
            }
            String text = dba.a(R.string.login, composer, 0);
            xw6 theme = xw6.a;
            // Both the text style s() and the color y() are read from xw6.a with argument 6 each
            // time the body runs; they are not cached in a field.
            lya textStyle = theme.e(composer, 6).s();
            sv4 fontWeight = sv4.b.a();
            long color = theme.a(composer, 6).y();
            // j08.n gets 16.0f and 8.0f through o24.i. The trailing integers here differ from the
            // plain-label call, which passes 0, 0, 262142.
            hwa.h(text, j08.n(j77.a_4, o24.i(16.0f), o24.i(8.0f)), color, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572912, 0, 131000);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as vipSectionHeader, with the account_section_system string.
     */
    public static Unit systemSectionHeader(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(275097735, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGMyAccountScreenKt.lambda$275097735.<anonymous> (AGMyAccountScreen.kt:511)");
            }
            AGMyAccountScreenKt.AccountSectionHeader(dba.a(R.string.account_section_system, composer, 0), composer, 0);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws ic_scan_white at size 22.0f, tinted with the theme's O() color, and passes the
     * ag_scan_entry_title string as the second argument to fj5.e.
     */
    public static Unit scanEntryIcon(k33 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (n33.j()) {
                n33.m(-987645589, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGMyAccountScreenKt.lambda$-987645589.<anonymous> (AGMyAccountScreen.kt:710)");
            }
            // x38.c resolves the drawable through the composer inside the D(...) gate, so the
            // lookup is skipped along with the rest when the composer.B() branch is taken.
            s38 icon = x38.c(R.drawable.ic_scan_white, composer, 0);
            String title = dba.a(R.string.ag_scan_entry_title, composer, 0);
            long tint = xw6.a.a(composer, 6).O();
            fj5.e(icon, title, cy9.p(j77.a_4, o24.i(22.0f)), tint, composer, s38.g | 0x180, 0);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public static Unit servicesSectionHeader(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-822220154, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGMyAccountScreenKt.lambda$-822220154.<anonymous> (AGMyAccountScreen.kt:345)");
            }
            AGMyAccountScreenKt.AccountSectionHeader(dba.a(R.string.account_section_services, composer, 0), composer, 0);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_1919538043$anguo() {
        return vipSectionHeaderLambda;
    }

    public final a25 getLambda$_822220154$anguo() {
        return servicesSectionHeaderLambda;
    }

    public final y15 getLambda$_987645589$anguo() {
        return scanEntryIconLambda;
    }

    public final a25 getLambda$275097735$anguo() {
        return systemSectionHeaderLambda;
    }

    public final y15 getLambda$960192652$anguo() {
        return loginButtonLambda;
    }
}

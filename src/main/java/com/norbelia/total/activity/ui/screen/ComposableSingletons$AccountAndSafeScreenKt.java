/*
 * Supplies the account-security card for the account and safety screen as two lambdas.
 * accountSecuritySection emits a 12.0f spacer and then a card padded with 16.0f and 6.0f, shaped
 * by a79.c(18.0f) and colored from the theme's P() color with 0.35f. The card's content is
 * accountSecurityRowLambda. That row lambda builds three nested nodes by hand: a row holding a
 * 46.0f icon box and, after a 14.0f spacer, a text column with the security status title and a
 * description. Both lambdas are made once at class initialization and returned by getters.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.a25;
import unnamed.a79;
import unnamed.ai2;
import unnamed.cy9;
import unnamed.d5a;
import unnamed.d62;
import unnamed.dba;
import unnamed.e62;
import unnamed.fj5;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j13;
import unnamed.j33;
import unnamed.j62;
import unnamed.j77;
import unnamed.jj5;
import unnamed.jv9;
import unnamed.k33;
import unnamed.l79;
import unnamed.lya;
import unnamed.mw1;
import unnamed.my6;
import unnamed.n33;
import unnamed.nm1;
import unnamed.o24;
import unnamed.p43;
import unnamed.p79;
import unnamed.pc2;
import unnamed.rc6;
import unnamed.rs0;
import unnamed.sv4;
import unnamed.sw1;
import unnamed.te1;
import unnamed.veb;
import unnamed.w23;
import unnamed.we2;
import unnamed.wh2;
import unnamed.xw6;
import unnamed.yk2;
import unnamed.z69;
import unnamed.zh2;
import unnamed.zk5;

public final class ComposableSingletons$AccountAndSafeScreenKt {
    public static final ComposableSingletons$AccountAndSafeScreenKt INSTANCE = new ComposableSingletons$AccountAndSafeScreenKt();

    private static a25 accountSecurityRowLambda = yk2.b(1850860666, false,
            (a25) (scope, composer, changed) -> accountSecurityRow((zh2) scope, (k33) composer, (Integer) changed));
    /**
     * The section reads accountSecurityRowLambda when it runs, so the card content is the same
     * instance that getLambda$1850860666$anguo returns.
     */
    private static a25 accountSecuritySectionLambda = yk2.b(-1460366840, false,
            (a25) (scope, composer, changed) -> accountSecuritySection((rc6) scope, (k33) composer, (Integer) changed));

    public static Unit accountSecuritySection(rc6 itemScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(-1460366840, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AccountAndSafeScreenKt.lambda$-1460366840.<anonymous> (AccountAndSafeScreen.kt:77)");
            }
            j77.a modifier = j77.a_4;
            d5a.a(cy9.i(modifier, o24.i(12.0f)), composer, 6);
            z69 shape = a79.c(o24.i(18.0f));
            d62 colors = e62.a.b(we2.r(xw6.a.a(composer, 6).P(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, 0L, composer, 24576, 14);
            j62.d(j08.n(cy9.h(modifier, 0.0f, 1, null), o24.i(16.0f), o24.i(6.0f)), shape, colors, null, null, accountSecurityRowLambda, composer, 196614, 24);
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    /**
     * Node nesting follows the pairs of composer.s() and composer.S(). There are three opens (row,
     * icon box, text column) and three closes: the first closes the box right after the icon, and
     * the last two close the column and then the row.
     */
    public static Unit accountSecurityRow(zh2 cardScope, k33 composer, int i) {
        if (composer.D((i & 17) != 16, i & 1)) {
            if (n33.j()) {
                n33.m(1850860666, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AccountAndSafeScreenKt.lambda$1850860666.<anonymous> (AccountAndSafeScreen.kt:87)");
            }
            j77.a modifier = j77.a_4;
            j77 rowModifier = j08.m(cy9.h(modifier, 0.0f, 1, null), o24.i(16.0f));
            rs0.a alignments = rs0.a_4;
            rs0.c verticalAlignment = alignments.i();
            te1 arrangement = te1.a;
            // The row's measure policy combines arrangement.g() with the i() vertical alignment.
            // The same alignments object later supplies e() for the box and k() for the column.
            my6 measurePolicy = l79.b(arrangement.g(), verticalAlignment, composer, 48);
            // Long.hashCode folds the long from j13.b into an int by XORing its halves, so
            // 0x1_00000002 gives 3. The box and the column compute their own hashes the same way.
            int compositeHash = Long.hashCode(j13.b(composer, 0));
            p43 density = composer.H();
            j77 materializedModifier = j33.f(composer, rowModifier);
            w23.a composeUi = w23.u;
            Function0<Object> constructor = composeUi.k();
            // emit the row layout node
            if (composer.v() == null) {
                j13.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.J();
            }
            k33 updater = veb.b(composer);
            veb.e(updater, measurePolicy, composeUi.m());
            veb.e(updater, density, composeUi.o());
            veb.e(updater, compositeHash, composeUi.l());
            veb.d(updater, composeUi.j());
            veb.e(updater, materializedModifier, composeUi.n());
            p79 rowScope = p79.a;
            // The icon container starts from a 46.0f size passed through pc2.a with a79.f(), then
            // goes to nm1.d with the theme's O() color at 0.15f. The icon inside is 26.0f and uses
            // O() unchanged.
            j77 iconClip = pc2.a(cy9.p(modifier, o24.i(46.0f)), a79.f());
            xw6 theme = xw6.a;
            j77 iconContainer = nm1.d(iconClip, we2.r(theme.a(composer, 6).O(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            my6 boxMeasure = mw1.h(alignments.e(), false);
            int compositeHashIcon = Long.hashCode(j13.b(composer, 0));
            p43 densityIcon = composer.H();
            j77 modifierIcon = j33.f(composer, iconContainer);
            Function0<Object> boxConstructor = composeUi.k();
            // emit the icon box node
            if (composer.v() == null) {
                j13.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(boxConstructor);
            } else {
                composer.J();
            }
            k33 boxUpdater = veb.b(composer);
            veb.e(boxUpdater, boxMeasure, composeUi.m());
            veb.e(boxUpdater, densityIcon, composeUi.o());
            veb.e(boxUpdater, compositeHashIcon, composeUi.l());
            veb.d(boxUpdater, composeUi.j());
            veb.e(boxUpdater, modifierIcon, composeUi.n());
            sw1 boxScopeInstance = sw1.a;
            zk5 icon = jv9.a(jj5.a_4.a());
            long tint = theme.a(composer, 6).O();
            fj5.d(icon, null, cy9.p(modifier, o24.i(26.0f)), tint, composer, 432, 0);
            // Closes the icon box. The spacer and column that follow come after this call, so they
            // sit beside the box inside the row.
            composer.S();
            // cy9.u with 14.0f separates the icon box from the text column, while the 2.0f spacer
            // inside the column separates the two texts.
            d5a.a(cy9.u(modifier, o24.i(14.0f)), composer, 6);
            my6 columnMeasure = wh2.a(arrangement.h(), alignments.k(), composer, 0);
            int compositeHashColumn = Long.hashCode(j13.b(composer, 0));
            p43 densityColumn = composer.H();
            j77 modifierColumn = j33.f(composer, modifier);
            Function0<Object> columnConstructor = composeUi.k();
            // emit the text column node
            if (composer.v() == null) {
                j13.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnConstructor);
            } else {
                composer.J();
            }
            k33 columnUpdater = veb.b(composer);
            veb.e(columnUpdater, columnMeasure, composeUi.m());
            veb.e(columnUpdater, densityColumn, composeUi.o());
            veb.e(columnUpdater, compositeHashColumn, composeUi.l());
            veb.d(columnUpdater, composeUi.j());
            veb.e(columnUpdater, modifierColumn, composeUi.n());
            ai2 columnScope = ai2.a;
            String text = dba.a(R.string.account_security_status, composer, 0);
            lya titleStyle = theme.e(composer, 6).A();
            sv4 fontWeight = sv4.b.a();
            // The title uses the A() style, the sv4.b.a() weight and the O() color. That is the
            // same color as the icon, so both follow one theme value.
            hwa.h(text, null, theme.a(composer, 6).O(), null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002);
            d5a.a(cy9.i(modifier, o24.i(2.0f)), composer, 6);
            String text2 = dba.a(R.string.account_security_desc, composer, 0);
            lya descriptionStyle = theme.e(composer, 6).e();
            // The description uses the e() style and the H() color with 0.8f, so it differs from
            // the title in color source as well as style.
            hwa.h(text2, null, we2.r(theme.a(composer, 6).H(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066);
            // The first S() closes the text column and the second closes the row opened at the
            // start; dropping either leaves the opens and closes unbalanced.
            composer.S();
            composer.S();
            if (n33.j()) {
                n33.l();
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }

    public final a25 getLambda$_1460366840$anguo() {
        return accountSecuritySectionLambda;
    }

    public final a25 getLambda$1850860666$anguo() {
        return accountSecurityRowLambda;
    }
}

package com.norbelia.total.bottomsheet

import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.ui.COLOR_3D659F
import com.norbelia.total.ui.COLOR_579647
import unnamed.a25
import unnamed.a79
import unnamed.bd7
import unnamed.cy9
import unnamed.d5a
import unnamed.dba
import unnamed.df2
import unnamed.dv1
import unnamed.ek5
import unnamed.fc2
import unnamed.gj5
import unnamed.gwa
import unnamed.i15
import unnamed.j08
import unnamed.j13
import unnamed.j33
import unnamed.j77
import unnamed.jj5
import unnamed.k15
import unnamed.k33
import unnamed.kt4
import unnamed.l79
import unnamed.n33
import unnamed.nm1
import unnamed.o24
import unnamed.o79
import unnamed.p79
import unnamed.rc6
import unnamed.rs0
import unnamed.s0a
import unnamed.s38
import unnamed.sv4
import unnamed.tdb
import unnamed.te1
import unnamed.ug6
import unnamed.veb
import unnamed.w23
import unnamed.we2
import unnamed.x38
import unnamed.y15
import unnamed.yk2
import unnamed.yw6
import unnamed.yya

/**
 * Login sheet built on AGComposeBottomRightCloseSheetDialog. The helpers below are private to the
 * companion, so only this class can reach them.
 */
class AGLoginBottomSheetDialog : AGComposeBottomRightCloseSheetDialog() {

    companion object {

        /**
         * Hint shown below the code input, depending on the channel the code was sent through.
         */
        @JvmStatic
        private fun codeChannelHint(
            hideHint: Boolean,
            channel: String,
            forceSmsState: Int,
            mode: LoginMode,
            onOpenWechat: i15,
            onSwitchToForceSms: k15,
            onGetWechatMPCode: i15,
            composer: k33,
            changed: Int
        ): tdb {
            // The hint body runs only when D(...) returns true for the low two bits of changed.
            // Otherwise B() is called instead and no branch below is entered.
            if (composer.D((changed and 3) != 2, changed and 1)) {
                // The n33.m call here and the n33.l call at the end sit behind the same n33.j()
                // check, so they always come as a pair.
                if (n33.j()) {
                    n33.m(
                        -599557851, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:522)"
                    )
                }
                // Each branch opens with V and its own fixed number and ends with K, including the
                // empty branches. Give a new branch a number that no other branch uses.
                if (!hideHint) {
                    composer.V(1341344602)
                    val modifier = j77.a_4
                    d5a.a(cy9.i(modifier, o24.i(8.0f)), composer, 6)
                    // The comparison is exact and case-sensitive. Any other channel string falls
                    // through to the last branch.
                    if (channel == "wechat_mp") {
                        composer.V(1341356568)
                        // The box uses COLOR_579647 with factor 0.1 for the fill and 0.3 for the
                        // border. The "sms" branch uses 0.12 and 0.35 with its own accent color.
                        val boxModifier = j08.n(
                            dv1.h(
                                nm1.c(
                                    cy9.h(modifier, 0.0f, 1, null),
                                    we2.r(COLOR_579647, 0.1f, 0.0f, 0.0f, 0.0f, 14, null),
                                    a79.c(o24.i(8.0f))
                                ),
                                o24.i(0.8f),
                                we2.r(COLOR_579647, 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                                a79.c(o24.i(8.0f))
                            ),
                            o24.i(10.0f),
                            o24.i(7.0f)
                        )
                        val arrangement = te1.a
                        val horizontalArrangement = arrangement.f()
                        val alignment = rs0.a_4
                        val measurePolicy = l79.b(horizontalArrangement, alignment.i(), composer, 54)
                        val compositeKeyHash = j13.b(composer, 0).hashCode()
                        val localMap = composer.H()
                        val materialized = j33.f(composer, boxModifier)
                        val nodeFactory = w23.u
                        val constructor = nodeFactory.k()
                        // Checked before every node is emitted below. Each node block repeats the
                        // same v(), s(), n() sequence.
                        if (composer.v() == null) {
                            j13.d()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.l(constructor)
                        } else {
                            composer.J()
                        }
                        // The updater calls always go in this order: measure policy, local map,
                        // key hash, d(), then the materialized modifier. Every node block in this
                        // method repeats the same order.
                        val rowUpdater = veb.b(composer)
                        veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                        veb.e(rowUpdater, localMap, nodeFactory.o())
                        veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                        veb.d(rowUpdater, nodeFactory.j())
                        veb.e(rowUpdater, materialized, nodeFactory.n())
                        val rowScope = p79.a
                        val verticalAlignment = alignment.i()
                        // Weight 1.0 lets the icon-and-text part take the free width of the row.
                        // The "open WeChat" text after it keeps its own width.
                        val weightedModifier = o79.b(rowScope, modifier, 1.0f, false, 2, null)
                        val innerPolicy = l79.b(arrangement.g(), verticalAlignment, composer, 48)
                        val innerKeyHash = j13.b(composer, 0).hashCode()
                        val innerLocalMap = composer.H()
                        val innerMaterialized = j33.f(composer, weightedModifier)
                        val innerConstructor = nodeFactory.k()
                        if (composer.v() == null) {
                            j13.d()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.l(innerConstructor)
                        } else {
                            composer.J()
                        }
                        val innerUpdater = veb.b(composer)
                        veb.e(innerUpdater, innerPolicy, nodeFactory.m())
                        veb.e(innerUpdater, innerLocalMap, nodeFactory.o())
                        veb.e(innerUpdater, innerKeyHash, nodeFactory.l())
                        veb.d(innerUpdater, nodeFactory.j())
                        veb.e(innerUpdater, innerMaterialized, nodeFactory.n())
                        ek5.d(
                            x38.c(R.mipmap.wechat, composer, 0), null, cy9.p(modifier, o24.i(16.0f)), null, null,
                            0.0f, null, composer, s38.g or 0x1b0, 120
                        )
                        d5a.a(cy9.u(modifier, o24.i(6.0f)), composer, 6)
                        val sentTip = dba.a(R.string.wechat_code_sent_short_tip, composer, 0)
                        val sentTipColor = COLOR_579647
                        val sentTipSize = yya.f(12)
                        val fontWeights = sv4.b
                        gwa.e(
                            sentTip, null, sentTipColor, sentTipSize, null, fontWeights.d(), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                        )
                        // Matches the s() of the inner node above. The next S() matches the outer
                        // row's s(), so the open WeChat link and its spacer stay inside the outer
                        // row.
                        composer.S()
                        d5a.a(cy9.u(modifier, o24.i(8.0f)), composer, 6)
                        val openWechatText = dba.a(R.string.wechat_mp_code_open_wechat, composer, 0)
                        val openWechatColor = COLOR_579647
                        val openWechatSize = yya.f(12)
                        val openWechatWeight = fontWeights.f()
                        // The click lambda stored by the composer is reused. A new one is built
                        // and stored with L only when U reports onOpenWechat as changed, or when
                        // the stored value equals k33.a_4.a().
                        val openWechatChanged = composer.U(onOpenWechat)
                        var openWechatClick = composer.f()
                        if (openWechatChanged || openWechatClick == k33.a_4.a()) {
                            // Runs onOpenWechat with no arguments.
                            openWechatClick = i15 { onOpenWechatClicked(onOpenWechat) }
                            composer.L(openWechatClick)
                        }
                        gwa.e(
                            openWechatText,
                            fc2.l(modifier, false, null, null, null, openWechatClick as i15, 15, null),
                            openWechatColor, openWechatSize, null, openWechatWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131024
                        )
                        composer.S()
                        // The switch-to-force-SMS link appears only when forceSmsState is exactly
                        // 0. Any other value, negative ones included, shows nothing here.
                        if (forceSmsState == 0) {
                            composer.V(1343978207)
                            d5a.a(cy9.i(modifier, o24.i(6.0f)), composer, 6)
                            val buttonRowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                            val buttonRowPolicy = l79.b(arrangement.d(), alignment.l(), composer, 6)
                            val buttonRowKeyHash = j13.b(composer, 0).hashCode()
                            val buttonRowLocalMap = composer.H()
                            val buttonRowMaterialized = j33.f(composer, buttonRowModifier)
                            val buttonRowConstructor = nodeFactory.k()
                            if (composer.v() == null) {
                                j13.d()
                            }
                            composer.s()
                            if (composer.n()) {
                                composer.l(buttonRowConstructor)
                            } else {
                                composer.J()
                            }
                            val buttonRowUpdater = veb.b(composer)
                            veb.e(buttonRowUpdater, buttonRowPolicy, nodeFactory.m())
                            veb.e(buttonRowUpdater, buttonRowLocalMap, nodeFactory.o())
                            veb.e(buttonRowUpdater, buttonRowKeyHash, nodeFactory.l())
                            veb.d(buttonRowUpdater, nodeFactory.j())
                            veb.e(buttonRowUpdater, buttonRowMaterialized, nodeFactory.n())
                            val forceSmsText = dba.a(R.string.switch_to_force_sms_btn, composer, 0)
                            val forceSmsColor = COLOR_3D659F
                            val forceSmsSize = yya.f(12)
                            val forceSmsChanged = composer.U(onSwitchToForceSms)
                            var forceSmsClick = composer.f()
                            // Same reuse rule as the open WeChat click: rebuilt only when
                            // onSwitchToForceSms changes or no lambda is stored.
                            if (forceSmsChanged || forceSmsClick == k33.a_4.a()) {
                                forceSmsClick = i15 { onSwitchToForceSmsClicked(onSwitchToForceSms) }
                                composer.L(forceSmsClick)
                            }
                            gwa.e(
                                forceSmsText,
                                fc2.l(modifier, false, null, null, null, forceSmsClick as i15, 15, null),
                                forceSmsColor, forceSmsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131056
                            )
                            composer.S()
                            composer.K()
                        } else {
                            // An empty branch that still takes the V/K pair, so both outcomes of
                            // forceSmsState produce matching group calls.
                            composer.V(1344868093)
                            composer.K()
                        }
                        composer.K()
                    } else if (channel == "sms") {
                        composer.V(1345037508)
                        // The accent color depends on yw6.a.a(composer, 6).o(). When that returns
                        // true it is COLOR_3D659F, otherwise the fixed color from df2.d. The icon,
                        // the tip text and the box tint all share it.
                        val accentColor = if (yw6.a.a(composer, 6).o()) COLOR_3D659F else df2.d(4284790262L)
                        val boxModifier = j08.n(
                            dv1.h(
                                nm1.c(
                                    cy9.h(modifier, 0.0f, 1, null),
                                    we2.r(accentColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null),
                                    a79.c(o24.i(8.0f))
                                ),
                                o24.i(0.8f),
                                we2.r(accentColor, 0.35f, 0.0f, 0.0f, 0.0f, 14, null),
                                a79.c(o24.i(8.0f))
                            ),
                            o24.i(10.0f),
                            o24.i(7.0f)
                        )
                        val arrangement = te1.a
                        val horizontalArrangement = arrangement.f()
                        val alignment = rs0.a_4
                        val measurePolicy = l79.b(horizontalArrangement, alignment.i(), composer, 54)
                        val compositeKeyHash = j13.b(composer, 0).hashCode()
                        val localMap = composer.H()
                        val materialized = j33.f(composer, boxModifier)
                        val nodeFactory = w23.u
                        val constructor = nodeFactory.k()
                        if (composer.v() == null) {
                            j13.d()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.l(constructor)
                        } else {
                            composer.J()
                        }
                        val rowUpdater = veb.b(composer)
                        veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                        veb.e(rowUpdater, localMap, nodeFactory.o())
                        veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                        veb.d(rowUpdater, nodeFactory.j())
                        veb.e(rowUpdater, materialized, nodeFactory.n())
                        val rowScope = p79.a
                        val verticalAlignment = alignment.i()
                        val weightedModifier = o79.b(rowScope, modifier, 1.0f, false, 2, null)
                        val innerPolicy = l79.b(arrangement.g(), verticalAlignment, composer, 48)
                        val innerKeyHash = j13.b(composer, 0).hashCode()
                        val innerLocalMap = composer.H()
                        val innerMaterialized = j33.f(composer, weightedModifier)
                        val innerConstructor = nodeFactory.k()
                        if (composer.v() == null) {
                            j13.d()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.l(innerConstructor)
                        } else {
                            composer.J()
                        }
                        val innerUpdater = veb.b(composer)
                        veb.e(innerUpdater, innerPolicy, nodeFactory.m())
                        veb.e(innerUpdater, innerLocalMap, nodeFactory.o())
                        veb.e(innerUpdater, innerKeyHash, nodeFactory.l())
                        veb.d(innerUpdater, nodeFactory.j())
                        veb.e(innerUpdater, innerMaterialized, nodeFactory.n())
                        // The SMS icon is 15 wide. The WeChat icons are 16 in the "wechat_mp" box
                        // and 14 in the fallback row.
                        gj5.c(s0a.a(jj5.a.a), null, cy9.p(modifier, o24.i(15.0f)), accentColor, composer, 432, 0)
                        d5a.a(cy9.u(modifier, o24.i(6.0f)), composer, 6)
                        val sentTip = dba.a(R.string.sms_code_sent_short_tip, composer, 0)
                        val sentTipSize = yya.f(12)
                        val fontWeights = sv4.b
                        gwa.e(
                            sentTip, null, accentColor, sentTipSize, null, fontWeights.d(), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                        )
                        // Two S() calls in a row: the first matches the inner node and the second
                        // the outer row. The button row that follows is a sibling of the box, not
                        // a child.
                        composer.S()
                        composer.S()
                        d5a.a(cy9.i(modifier, o24.i(6.0f)), composer, 6)
                        val buttonRowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                        // This row passes alignment.i() with 54. The "wechat_mp" button row passes
                        // alignment.l() with 6 instead.
                        val buttonRowPolicy = l79.b(arrangement.d(), alignment.i(), composer, 54)
                        val buttonRowKeyHash = j13.b(composer, 0).hashCode()
                        val buttonRowLocalMap = composer.H()
                        val buttonRowMaterialized = j33.f(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeFactory.k()
                        if (composer.v() == null) {
                            j13.d()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.l(buttonRowConstructor)
                        } else {
                            composer.J()
                        }
                        val buttonRowUpdater = veb.b(composer)
                        veb.e(buttonRowUpdater, buttonRowPolicy, nodeFactory.m())
                        veb.e(buttonRowUpdater, buttonRowLocalMap, nodeFactory.o())
                        veb.e(buttonRowUpdater, buttonRowKeyHash, nodeFactory.l())
                        veb.d(buttonRowUpdater, nodeFactory.j())
                        veb.e(buttonRowUpdater, buttonRowMaterialized, nodeFactory.n())
                        // On the SMS channel the "get WeChat MP code" link is always offered,
                        // whatever forceSmsState is. It uses COLOR_579647, not the SMS accent
                        // color.
                        val getCodeText = dba.a(R.string.wechat_mp_get_code_btn, composer, 0)
                        val getCodeColor = COLOR_579647
                        val getCodeSize = yya.f(12)
                        val getCodeWeight = fontWeights.d()
                        val getCodeChanged = composer.U(onGetWechatMPCode)
                        var getCodeClick = composer.f()
                        // Same reuse rule: rebuilt only when onGetWechatMPCode changes or no
                        // lambda is stored.
                        if (getCodeChanged || getCodeClick == k33.a_4.a()) {
                            getCodeClick = i15 { onGetWechatMPCodeClicked(onGetWechatMPCode) }
                            composer.L(getCodeClick)
                        }
                        gwa.e(
                            getCodeText,
                            fc2.l(modifier, false, null, null, null, getCodeClick as i15, 15, null),
                            getCodeColor, getCodeSize, null, getCodeWeight, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 199680, 0, 131024
                        )
                        composer.S()
                        composer.K()
                    } else {
                        composer.V(1348273846)
                        // Outside the two known channels, the WeChat priority hint appears unless
                        // mode is LoginMode.SMS. In SMS mode the branch draws nothing.
                        if (mode != LoginMode.SMS) {
                            composer.V(1348336342)
                            val rowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                            val verticalAlignment = rs0.a_4.i()
                            val measurePolicy = l79.b(te1.a.g(), verticalAlignment, composer, 48)
                            val compositeKeyHash = j13.b(composer, 0).hashCode()
                            val localMap = composer.H()
                            val materialized = j33.f(composer, rowModifier)
                            val nodeFactory = w23.u
                            val constructor = nodeFactory.k()
                            if (composer.v() == null) {
                                j13.d()
                            }
                            composer.s()
                            if (composer.n()) {
                                composer.l(constructor)
                            } else {
                                composer.J()
                            }
                            val rowUpdater = veb.b(composer)
                            veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                            veb.e(rowUpdater, localMap, nodeFactory.o())
                            veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                            veb.d(rowUpdater, nodeFactory.j())
                            veb.e(rowUpdater, materialized, nodeFactory.n())
                            val rowScope = p79.a
                            ek5.d(
                                x38.c(R.mipmap.wechat, composer, 0), null, cy9.p(modifier, o24.i(14.0f)), null,
                                null, 0.0f, null, composer, s38.g or 0x1b0, 120
                            )
                            d5a.a(cy9.u(modifier, o24.i(5.0f)), composer, 6)
                            // Text size 11 and color we2.b.e(), smaller than the size 12 used by
                            // the other hint texts.
                            gwa.e(
                                dba.a(R.string.wechat_priority_code_hint, composer, 0), null, we2.b.e(), yya.f(11),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                                131058
                            )
                            composer.S()
                            composer.K()
                        } else {
                            // An empty branch that keeps the V/K pairing for LoginMode.SMS.
                            composer.V(1349450141)
                            composer.K()
                        }
                        composer.K()
                    }
                    composer.K()
                } else {
                    composer.V(1349527517)
                    composer.K()
                }
                if (n33.j()) {
                    n33.l()
                }
            } else {
                // Reached when D(...) returned false. None of the click lambdas are rebuilt on
                // this path.
                composer.B()
            }
            return tdb.a
        }

        @JvmStatic
        private fun onOpenWechatClicked(onOpenWechat: i15): tdb {
            onOpenWechat.invoke()
            return tdb.a
        }

        @JvmStatic
        private fun onSwitchToForceSmsClicked(onSwitchToForceSms: k15): tdb {
            // Always passes true. This link can only turn the forced-SMS state on, never off.
            onSwitchToForceSms.invoke(true)
            return tdb.a
        }

        @JvmStatic
        private fun onGetWechatMPCodeClicked(onGetWechatMPCode: i15): tdb {
            onGetWechatMPCode.invoke()
            return tdb.a
        }

        /**
         * Adds the login form as a single item of the list.
         */
        @JvmStatic
        private fun addLoginItem(
            mode: LoginMode,
            dialog: AGLoginBottomSheetDialog,
            firstCallback: k15,
            firstFlag: Boolean,
            inputHandler: y15,
            firstState: bd7,
            firstText: String,
            secondFlag: Boolean,
            secondText: String,
            thirdText: String,
            secondCallback: k15,
            thirdCallback: k15,
            fourthText: String,
            secondState: bd7,
            thirdState: bd7,
            fourthState: bd7,
            fourthCallback: k15,
            fifthCallback: k15,
            firstHolder: kt4,
            secondHolder: kt4,
            sixthCallback: k15,
            fifthState: bd7,
            seventhCallback: k15,
            fifthText: String,
            number: Int,
            action: i15,
            context: Context,
            listScope: ug6
        ): tdb {
            // Adds exactly one item to listScope. Every field of the login form is drawn inside
            // that single item's content.
            ug6.f(
                listScope, null, null,
                yk2.b(
                    260075536, true,
                    a25 { itemScope, itemComposer, itemChanged ->
                        loginItemContent(
                            mode, dialog, firstCallback, firstFlag, inputHandler, firstState, firstText,
                            secondFlag, secondText, thirdText, secondCallback, thirdCallback, fourthText,
                            secondState, thirdState, fourthState, fourthCallback, fifthCallback, firstHolder,
                            secondHolder, sixthCallback, fifthState, seventhCallback, fifthText, number, action,
                            context, itemScope as rc6, itemComposer as k33, itemChanged as Int
                        )
                    }
                ),
                3, null
            )
            return tdb.a
        }
    }
}

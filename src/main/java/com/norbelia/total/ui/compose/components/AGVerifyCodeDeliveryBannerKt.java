/*
 * Shows a one-line banner saying where a verification code was sent, chosen by deliveryChannel.
 * "wechat_mp" gives a tinted row with the wechat icon and a short tip, plus a clickable
 * open-WeChat text when onOpenWeChat is non-null. "sms" gives a tinted row with an icon and tip in
 * an xw6-derived color. Any other value, null included, emits nothing. Each layout node follows
 * the same sequence: start, create or reuse, write through the updater, end. A restart lambda
 * re-enters through restartAGVerifyCodeDeliveryBanner with the force bit set.
 */
package com.norbelia.total.ui.compose.components;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.a79;
import unnamed.cy9;
import unnamed.d5a;
import unnamed.dba;
import unnamed.dv1;
import unnamed.ek5;
import unnamed.fc2;
import unnamed.fj5;
import unnamed.hwa;
import unnamed.j08;
import unnamed.j13;
import unnamed.j33;
import unnamed.j77;
import unnamed.jj5;
import unnamed.l79;
import unnamed.my6;
import unnamed.nm1;
import unnamed.o24;
import unnamed.o79;
import unnamed.p79;
import unnamed.rs0;
import unnamed.s0a;
import unnamed.s38;
import unnamed.sv4;
import unnamed.te1;
import unnamed.veb;
import unnamed.w23;
import unnamed.we2;
import unnamed.x38;
import unnamed.xw6;
import unnamed.yya;
import unnamed.zk5;

public final class AGVerifyCodeDeliveryBannerKt {
    /**
     * The slots are deliveryChannel at mask 0xe, modifier at 0x70 and onOpenWeChat at 0x380.
     * Defaults bit 2 marks an omitted modifier and bit 4 an omitted callback. deliveryChannel has
     * no default bit, so it is always compared.
     */
    public static final void AGVerifyCodeDeliveryBanner(String deliveryChannel, j77 modifier, Function0<Object> onOpenWeChat, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1663642345);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(deliveryChannel) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        j77 currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets both slot bits (0x30) and is never compared with the
            // composer.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int onOpenDefault = defaults & 4;
        Function0<Object> currentOnOpenWeChat;
        if (onOpenDefault != 0) {
            // An omitted callback gets both slot bits (0x180). The remember check below therefore
            // never reads it as 256.
            dirty |= 0x180;
            currentOnOpenWeChat = onOpenWeChat;
        } else if ((changed & 0x180) == 0) {
            currentOnOpenWeChat = onOpenWeChat;
            dirty |= restartComposer.changedInstance(onOpenWeChat) ? 256 : 128;
        } else {
            currentOnOpenWeChat = onOpenWeChat;
        }
        // The mask 0x93 keeps the force bit and the low bit of the three slots. The value 146
        // (2+16+128) means all three read "same" with force clear, which is the only skip case.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are resolved only on the executed path. On a skip, currentModifier and
            // currentOnOpenWeChat keep the received arguments, and the restart lambda re-passes
            // them with the same defaults mask.
            if (modifierDefault != 0) {
                currentModifier = j77.a_4;
            }
            if (onOpenDefault != 0) {
                currentOnOpenWeChat = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1663642345, dirty, -1,
                        "com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner (AGVerifyCodeDeliveryBanner.kt:38)");
            }
            // Each channel has its own replace-group key, so switching channel never reuses
            // another branch's slots.
            if (Intrinsics.areEqual(deliveryChannel, "wechat_mp")) {
                restartComposer.startReplaceGroup(1941726018);
                // The chain is built over the caller's modifier: cy9.h with 0.0F, then nm1.c and
                // dv1.h, each with a we2.r variant of COLOR_579647 (0.1F and 0.3F) and an a79.c(8)
                // argument, with dv1.h also taking 0.8F, then j08.n with 10 and 7. The sms branch
                // builds the same chain with 0.12F and 0.35F over its own color.
                j77 bannerModifier = j08.n(dv1.h(nm1.c(cy9.h(currentModifier, 0.0F, 1, null),
                        we2.r(AGColorKt.getCOLOR_579647(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), a79.c(o24.i(8.0F))),
                        o24.i(0.8F), we2.r(AGColorKt.getCOLOR_579647(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null),
                        a79.c(o24.i(8.0F))), o24.i(10.0F), o24.i(7.0F));
                te1 arrangement = te1.a;
                te1.f outerArrangement = arrangement.f();
                rs0.a alignment = rs0.a_4;
                // The outer policy uses arrangement.f(). The inner one uses arrangement.g() with
                // the same vertical alignment.
                my6 outerPolicy = l79.b(outerArrangement, alignment.i(), restartComposer, 54);
                int outerKeyHash = Long.hashCode(j13.b(restartComposer, 0));
                CompositionLocalMap outerLocals = restartComposer.getCurrentCompositionLocalMap();
                j77 outerModifier = j33.f(restartComposer, bannerModifier);
                w23.a node = w23.u;
                Function0<Object> outerFactory = node.k();
                // j13.d() is called when the composer has no applier, before any node is started.
                if (restartComposer.getApplier() == null) {
                    j13.d();
                }
                // Every startReusableNode creates the node from the factory while inserting and
                // reuses the existing node otherwise. It then writes policy, locals, key hash and
                // modifier through the updater, and is closed by exactly one endNode.
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(outerFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer outerUpdater = veb.b(restartComposer);
                veb.e(outerUpdater, outerPolicy, node.m());
                veb.e(outerUpdater, outerLocals, node.o());
                veb.e(outerUpdater, outerKeyHash, node.l());
                veb.d(outerUpdater, node.j());
                veb.e(outerUpdater, outerModifier, node.n());
                p79 rowScope = p79.a;
                rs0.c verticalAlignment = alignment.i();
                j77.a baseModifier = j77.a_4;
                // o79.b is applied on the row scope with 1.0F to the inner node's modifier only;
                // the optional open text gets no such call.
                j77 weightedModifier = o79.b(rowScope, baseModifier, 1.0F, false, 2, null);
                my6 innerPolicy = l79.b(arrangement.g(), verticalAlignment, restartComposer, 48);
                int innerKeyHash = Long.hashCode(j13.b(restartComposer, 0));
                CompositionLocalMap innerLocals = restartComposer.getCurrentCompositionLocalMap();
                j77 innerModifier = j33.f(restartComposer, weightedModifier);
                Function0<Object> innerFactory = node.k();
                if (restartComposer.getApplier() == null) {
                    j13.d();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(innerFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer innerUpdater = veb.b(restartComposer);
                veb.e(innerUpdater, innerPolicy, node.m());
                veb.e(innerUpdater, innerLocals, node.o());
                veb.e(innerUpdater, innerKeyHash, node.l());
                veb.d(innerUpdater, node.j());
                veb.e(innerUpdater, innerModifier, node.n());
                // The wechat mipmap is drawn at size argument 16 through cy9.p. A 6-unit spacer
                // follows, then the sent tip at yya.f(12) in COLOR_579647.
                ek5.d(x38.c(R.mipmap.wechat, restartComposer, 0), null, cy9.p(baseModifier, o24.i(16.0F)), null, null, 0.0F, null, restartComposer,
                        s38.g | 0x1b0, 120);
                d5a.a(cy9.u(baseModifier, o24.i(6.0F)), restartComposer, 6);
                String sentTip = dba.a(R.string.wechat_code_sent_short_tip, restartComposer, 0);
                long tipColor = AGColorKt.getCOLOR_579647();
                long tipSize = yya.f(12);
                sv4.a fontWeights = sv4.b;
                hwa.h(sentTip, null, tipColor, null, tipSize, null, fontWeights.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, restartComposer, 1597440, 0, 262058);
                // Closing the inner node here places the optional open text in the outer node,
                // beside the inner group rather than inside it.
                restartComposer.endNode();
                // The open text and its spacer exist only with a non-null callback. An omitted
                // callback resolves to null, so it drops the link.
                if (currentOnOpenWeChat != null) {
                    restartComposer.startReplaceGroup(-1130753814);
                    d5a.a(cy9.u(baseModifier, o24.i(8.0F)), restartComposer, 6);
                    String openTip = dba.a(R.string.wechat_mp_code_open_wechat, restartComposer, 0);
                    long openColor = AGColorKt.getCOLOR_579647();
                    long openSize = yya.f(12);
                    FontWeight openWeight = fontWeights.f();
                    // The click lambda is rebuilt only when the callback slot reads 256 (known
                    // different) or the slot is empty. For example, a new instance reported by
                    // changedInstance sets 256 and replaces the stored lambda, while 128 keeps the
                    // stored one.
                    int callbackChanged = (dirty & 0x380) == 256 ? 1 : 0;
                    Object onClick = restartComposer.rememberedValue();
                    if (callbackChanged != 0 || onClick == Composer.Companion.getEmpty()) {
                        // This copy pins the non-null callback current at creation time into the
                        // stored lambda.
                        Function0<Object> callback = currentOnOpenWeChat;
                        onClick = (Function0<Object>) () -> AGVerifyCodeDeliveryBanner$lambda$0$1$0(callback);
                        restartComposer.updateRememberedValue(onClick);
                    }
                    // fc2.l receives the remembered lambda as its sixth argument with mask 15. The
                    // open text uses fontWeights.f() instead of the d() used for the sent tip.
                    hwa.h(openTip, fc2.l(baseModifier, false, null, null, null, (Function0<Object>) onClick, 15, null), openColor, null, openSize, null,
                            openWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1597440, 0, 262056);
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-1130335779);
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            } else if (Intrinsics.areEqual(deliveryChannel, "sms")) {
                restartComposer.startReplaceGroup(1943650157);
                // smsColor is read once and then feeds both we2.r layers, the icon tint and the
                // tip color.
                long smsColor = xw6.a.a(restartComposer, 6).O();
                j77 bannerModifier = j08.n(dv1.h(nm1.c(cy9.h(currentModifier, 0.0F, 1, null), we2.r(smsColor, 0.12F, 0.0F, 0.0F, 0.0F, 14, null),
                        a79.c(o24.i(8.0F))), o24.i(0.8F), we2.r(smsColor, 0.35F, 0.0F, 0.0F, 0.0F, 14, null),
                        a79.c(o24.i(8.0F))), o24.i(10.0F), o24.i(7.0F));
                // The sms branch has a single row node, with no inner weighted group and no
                // trailing action.
                rs0.c verticalAlignment = rs0.a_4.i();
                my6 rowPolicy = l79.b(te1.a.g(), verticalAlignment, restartComposer, 48);
                int rowKeyHash = Long.hashCode(j13.b(restartComposer, 0));
                CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
                j77 rowModifier = j33.f(restartComposer, bannerModifier);
                w23.a node = w23.u;
                Function0<Object> rowFactory = node.k();
                if (restartComposer.getApplier() == null) {
                    j13.d();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(rowFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer rowUpdater = veb.b(restartComposer);
                veb.e(rowUpdater, rowPolicy, node.m());
                veb.e(rowUpdater, rowLocals, node.o());
                veb.e(rowUpdater, rowKeyHash, node.l());
                veb.d(rowUpdater, node.j());
                veb.e(rowUpdater, rowModifier, node.n());
                p79 rowScope = p79.a;
                zk5 smsIcon = s0a.a(jj5.a.a);
                j77.a baseModifier = j77.a_4;
                // The icon comes from s0a.a(jj5.a.a) at size argument 15, tinted smsColor. The
                // 6-unit spacer and the yya.f(12) tip text follow in the same row.
                fj5.d(smsIcon, null, cy9.p(baseModifier, o24.i(15.0F)), smsColor, restartComposer, 432, 0);
                d5a.a(cy9.u(baseModifier, o24.i(6.0F)), restartComposer, 6);
                hwa.h(dba.a(R.string.sms_code_sent_short_tip, restartComposer, 0), null, smsColor, null, yya.f(12), null, sv4.b.d(), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1597440, 0, 262058);
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            } else {
                // Unknown channels write an empty group under their own key, which keeps the group
                // structure consistent while nothing is drawn.
                restartComposer.startReplaceGroup(1944836217);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the modifier and callback as resolved or received, together with
            // the original changed and defaults masks.
            j77 restartModifier = currentModifier;
            Function0<Object> restartOnOpenWeChat = currentOnOpenWeChat;
            scope.updateScope((given0, given1) -> {
                restartAGVerifyCodeDeliveryBanner(deliveryChannel, restartModifier, restartOnOpenWeChat, changed, defaults, (Composer) given0, (Integer) given1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * This is reached only through the remembered click lambda, which exists only while
     * onOpenWeChat is non-null.
     */
    private static final Unit AGVerifyCodeDeliveryBanner$lambda$0$1$0(Function0<Object> onOpenWeChat) {
        onOpenWeChat.invoke();
        return Unit.INSTANCE;
    }

    public static Unit restartAGVerifyCodeDeliveryBanner(String deliveryChannel, j77 modifier, Function0<Object> onOpenWeChat, int changed, int defaults, Composer composer, int force) {
        // changed | 1 sets the force bit, so the restarted call executes its body even if every
        // slot reads "same".
        AGVerifyCodeDeliveryBanner(deliveryChannel, modifier, onOpenWeChat, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ColorPaletteKt {
    /**
     * The order here is the order the swatches are drawn. Only the entry flagged as custom takes
     * the rainbow/picker path, and every other entry is matched by RGB against selectedColor. Keep
     * exactly one custom entry last, or the selection rule in VipColorPaletteSection changes
     * meaning.
     */
    private static final List<ColorOption> colorOptions = le2.r(new ColorOption[]{
            new ColorOption("pure_black", StringIds.pureBlack, df2.d(4278190080L), false, false, 16, null),
            new ColorOption("amber", StringIds.amber, df2.d(4294940672L), true, false, 16, null),
            new ColorOption("green", StringIds.green, df2.d(4283215696L), true, false, 16, null),
            new ColorOption("candle", StringIds.candle, df2.d(4293284096L), true, false, 16, null),
            new ColorOption("custom", StringIds.custom, we2.b.j(), true, true, null)
    });
    /**
     * The same color is used as the first gradient stop of every VIP badge, which keeps the
     * selected border and the badges matching.
     */
    private static final long highlightColor = df2.d(4294947584L);

    public static tdb VipColorPaletteSection$recompose(int selectedColor, y15 onSelect, i15 onCustomClick, int $changed,
            k33 composer, int force) {
        // Setting bit 0 marks the rerun as forced, which stops the skip check in the callee from
        // bypassing the body.
        VipColorPaletteSection(selectedColor, onSelect, onCustomClick, composer, px8.a($changed | 1));
        return tdb.a;
    }

    public static tdb ColorSurface$recompose(long selectedColor, j77 modifier, int $changed, int $default, k33 composer,
            int force) {
        ColorSurface(selectedColor, modifier, composer, px8.a($changed | 1), $default);
        return tdb.a;
    }

    public static final void ColorSurface(
            long selectedColor,
            j77 modifier,
            k33 composer,
            int $changed,
            int $default) {
        k33 $composer = composer.q(1803762467);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.i(selectedColor) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $default & 2;
        j77 actualModifier;
        // If the caller omitted modifier (bit 2 of $default), it is marked as static and replaced
        // with the empty modifier below. A passed-in value is not read in that case.
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            actualModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            actualModifier = modifier;
            $dirty |= $composer.U(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // 18 under mask 0x13 means selectedColor and modifier are both unchanged. Only then may
        // the composer skip the swatch.
        if ($composer.D(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = j77.a_4;
            }
            if (n33.j()) {
                n33.m(1803762467, $dirty, -1, "com.norbelia.goggles.ui.screen.ColorSurface (ColorSurface.kt:62)");
            }
            j77 boxModifier = cy9.p(actualModifier, o24.i(44.0F));
            rs0.a alignment = rs0.a_4;
            my6 boxPolicy = mw1.h(alignment.e(), false);
            int boxKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 boxLocals = $composer.H();
            j77 boxMaterialized = j33.f($composer, boxModifier);
            w23.a node = w23.u;
            i15 boxFactory = node.k();
            // A layout node is only emitted when the composer has an applier; without one j13.d()
            // is called before going on.
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            // While inserting, a new node is created from the factory. On recomposition the
            // existing node is reused, and the updater below only rewrites fields that changed.
            if ($composer.n()) {
                $composer.l(boxFactory);
            } else {
                $composer.J();
            }
            k33 boxUpdater = veb.b($composer);
            veb.e(boxUpdater, boxPolicy, node.m());
            veb.e(boxUpdater, boxLocals, node.o());
            veb.e(boxUpdater, boxKeyHash, node.l());
            veb.d(boxUpdater, node.j());
            veb.e(boxUpdater, boxMaterialized, node.n());
            rw1 boxScope = sw1.a;
            j77.a modifierCompanion = j77.a_4;
            // round color swatch with a highlighted border
            ffa.f(cy9.p(modifierCompanion, o24.i(34.0F)), a79.f(), selectedColor, 0L, mv1.a(o24.i(2.0F), highlightColor),
                    0.0F, uu2.a.b(), $composer, $dirty << 6 & 0x380 | 0x186006, 40);
            // gradient badge in the top-right corner
            j77 badgeModifier = j08.n(nm1.b(zr7.d(boxScope.a(modifierCompanion, alignment.n()), o24.i(2.0F), o24.i(-2.0F)),
                    cy1.a.b(cy1.b, le2.r(new we2[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F, 0.0F,
                    0, 14, null), a79.c(o24.i(4.0F)), 0.0F, 4, null), o24.i(3.0F), o24.i(1.0F));
            my6 badgePolicy = mw1.h(alignment.o(), false);
            int badgeKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 badgeLocals = $composer.H();
            j77 badgeMaterialized = j33.f($composer, badgeModifier);
            i15 badgeFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(badgeFactory);
            } else {
                $composer.J();
            }
            k33 badgeUpdater = veb.b($composer);
            veb.e(badgeUpdater, badgePolicy, node.m());
            veb.e(badgeUpdater, badgeLocals, node.o());
            veb.e(badgeUpdater, badgeKeyHash, node.l());
            veb.d(badgeUpdater, node.j());
            veb.e(badgeUpdater, badgeMaterialized, node.n());
            gwa.e(dba.a(StringIds.vip, $composer, 0), null, we2.b.l(), yya.f(8), null, sv4.b.a(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
            $composer.S();
            $composer.S();
            if (n33.j()) {
                n33.l();
            }
        } else {
            $composer.B();
        }
        qg9 scope = $composer.y();
        if (scope != null) {
            // The modifier is copied into a final local because the recompose lambda captures it.
            // Note that it captures the resolved default, not the original argument.
            j77 finalModifier = actualModifier;
            // The scope reruns the function with the same arguments. $changed is forwarded with
            // bit 0 forced on (see ColorSurface$recompose), so the call is treated as a forced
            // recomposition.
            scope.a((nextComposer, force) -> ColorSurface$recompose(selectedColor, finalModifier, $changed, $default,
                    (k33) nextComposer, (Integer) force));
        }
    }

    public static final void VipColorPaletteSection(
            int selectedColor,
            y15 onSelect,
            i15 onCustomClick,
            k33 composer,
            int $changed) {
        int $dirty = $changed;
        k33 $composer = composer.q(-850698060);
        // Bits 1 and 2 of $changed describe selectedColor. They are filled in here only when the
        // caller left them unset (0), and the value 4 means "changed" while 2 means "same".
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(selectedColor) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.k(onSelect) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.k(onCustomClick) ? 256 : 128;
        }
        // The body is skipped only when all three parameter slots report "same" (2, 16 and 128,
        // which sum to 146 under mask 0x93). Any changed parameter forces the whole section to be
        // laid out again.
        if ($composer.D(($dirty & 0x93) != 146, $dirty & 1)) {
            if (n33.j()) {
                n33.m(-850698060, $dirty, -1, "com.norbelia.goggles.ui.screen.VipColorPaletteSection (ColorSurface.kt:103)");
            }
            j77.a modifierCompanion = j77.a_4;
            j77 paddedModifier = j08.n(cy9.h(modifierCompanion, 0.0F, 1, null), o24.i(16.0F), o24.i(8.0F));
            yw6 theme = yw6.a;
            j77 cardModifier = j08.m(pc2.a(nm1.c(paddedModifier, theme.a($composer, 6).n(), a79.c(o24.i(12.0F))),
                    a79.c(o24.i(12.0F))), o24.i(16.0F));
            te1 arrangement = te1.a;
            te1.n topArrangement = arrangement.h();
            rs0.a alignment = rs0.a_4;
            my6 cardPolicy = wh2.a(topArrangement, alignment.k(), $composer, 0);
            int cardKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 cardLocals = $composer.H();
            j77 cardMaterialized = j33.f($composer, cardModifier);
            w23.a node = w23.u;
            i15 cardFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(cardFactory);
            } else {
                $composer.J();
            }
            k33 cardUpdater = veb.b($composer);
            veb.e(cardUpdater, cardPolicy, node.m());
            veb.e(cardUpdater, cardLocals, node.o());
            veb.e(cardUpdater, cardKeyHash, node.l());
            veb.d(cardUpdater, node.j());
            veb.e(cardUpdater, cardMaterialized, node.n());
            ai2 cardScope = ai2.a;
            j77 headerModifier = cy9.h(modifierCompanion, 0.0F, 1, null);
            my6 headerPolicy = l79.b(arrangement.f(), alignment.i(), $composer, 54);
            int headerKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 headerLocals = $composer.H();
            j77 headerMaterialized = j33.f($composer, headerModifier);
            i15 headerFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(headerFactory);
            } else {
                $composer.J();
            }
            k33 headerUpdater = veb.b($composer);
            veb.e(headerUpdater, headerPolicy, node.m());
            veb.e(headerUpdater, headerLocals, node.o());
            veb.e(headerUpdater, headerKeyHash, node.l());
            veb.d(headerUpdater, node.j());
            veb.e(headerUpdater, headerMaterialized, node.n());
            p79 rowScope = p79.a;
            j77 titleColumnModifier = o79.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
            my6 titleColumnPolicy = wh2.a(arrangement.h(), alignment.k(), $composer, 0);
            int titleColumnKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 titleColumnLocals = $composer.H();
            j77 titleColumnMaterialized = j33.f($composer, titleColumnModifier);
            i15 titleColumnFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(titleColumnFactory);
            } else {
                $composer.J();
            }
            k33 titleColumnUpdater = veb.b($composer);
            veb.e(titleColumnUpdater, titleColumnPolicy, node.m());
            veb.e(titleColumnUpdater, titleColumnLocals, node.o());
            veb.e(titleColumnUpdater, titleColumnKeyHash, node.l());
            veb.d(titleColumnUpdater, node.j());
            veb.e(titleColumnUpdater, titleColumnMaterialized, node.n());
            rs0.c centerVertically = alignment.i();
            my6 titleRowPolicy = l79.b(arrangement.g(), centerVertically, $composer, 48);
            int titleRowKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 titleRowLocals = $composer.H();
            j77 titleRowMaterialized = j33.f($composer, modifierCompanion);
            i15 titleRowFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(titleRowFactory);
            } else {
                $composer.J();
            }
            k33 titleRowUpdater = veb.b($composer);
            veb.e(titleRowUpdater, titleRowPolicy, node.m());
            veb.e(titleRowUpdater, titleRowLocals, node.o());
            veb.e(titleRowUpdater, titleRowKeyHash, node.l());
            veb.d(titleRowUpdater, node.j());
            veb.e(titleRowUpdater, titleRowMaterialized, node.n());
            String title = dba.a(StringIds.vipPaletteTitle, $composer, 0);
            xw6 typography = xw6.a;
            lya titleStyle = typography.e($composer, 6).A();
            gwa.e(title, null, theme.a($composer, 6).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, $composer, 0, 0, 65530);
            d5a.a(cy9.u(modifierCompanion, o24.i(6.0F)), $composer, 6);
            cy1.a brushFactory = cy1.b;
            j77 vipBadgeModifier = j08.n(nm1.b(modifierCompanion,
                    cy1.a.b(brushFactory, le2.r(new we2[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F,
                    0.0F, 0, 14, null), a79.c(o24.i(4.0F)), 0.0F, 4, null), o24.i(5.0F), o24.i(2.0F));
            my6 vipBadgePolicy = mw1.h(alignment.o(), false);
            int vipBadgeKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 vipBadgeLocals = $composer.H();
            j77 vipBadgeMaterialized = j33.f($composer, vipBadgeModifier);
            i15 vipBadgeFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(vipBadgeFactory);
            } else {
                $composer.J();
            }
            k33 vipBadgeUpdater = veb.b($composer);
            veb.e(vipBadgeUpdater, vipBadgePolicy, node.m());
            veb.e(vipBadgeUpdater, vipBadgeLocals, node.o());
            veb.e(vipBadgeUpdater, vipBadgeKeyHash, node.l());
            veb.d(vipBadgeUpdater, node.j());
            veb.e(vipBadgeUpdater, vipBadgeMaterialized, node.n());
            sw1 vipBadgeScope = sw1.a;
            // The crown emoji is given as a UTF-16 surrogate pair and is prefixed to the localized
            // VIP label.
            String vipText = "\ud83d\udc51 " + dba.a(StringIds.vip, $composer, 0);
            we2.a colors = we2.b;
            gwa.e(vipText, null, colors.l(), yya.f(10), null, sv4.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer, 200064, 0, 131026);
            $composer.S();
            $composer.S();
            d5a.a(cy9.i(modifierCompanion, o24.i(4.0F)), $composer, 6);
            String subtitle = dba.a(StringIds.vipPaletteSubtitle, $composer, 0);
            lya subtitleStyle = typography.e($composer, 6).e();
            gwa.e(subtitle, null, we2.r(theme.a($composer, 6).i(), 0.65F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 65530);
            $composer.S();
            $composer.S();
            d5a.a(cy9.i(modifierCompanion, o24.i(14.0F)), $composer, 6);
            j77 swatchRowModifier = cy9.h(modifierCompanion, 0.0F, 1, null);
            my6 swatchRowPolicy = l79.b(arrangement.f(), alignment.l(), $composer, 54);
            int swatchRowKeyHash = Long.hashCode(j13.b($composer, 0));
            p43 swatchRowLocals = $composer.H();
            j77 swatchRowMaterialized = j33.f($composer, swatchRowModifier);
            i15 swatchRowFactory = node.k();
            if ($composer.v() == null) {
                j13.d();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.l(swatchRowFactory);
            } else {
                $composer.J();
            }
            k33 swatchRowUpdater = veb.b($composer);
            veb.e(swatchRowUpdater, swatchRowPolicy, node.m());
            veb.e(swatchRowUpdater, swatchRowLocals, node.o());
            veb.e(swatchRowUpdater, swatchRowKeyHash, node.l());
            veb.d(swatchRowUpdater, node.j());
            veb.e(swatchRowUpdater, swatchRowMaterialized, node.n());
            // rainbow brush for the custom color swatch
            cy1 rainbowBrush = cy1.a.f(brushFactory,
                    le2.r(new we2[]{we2.n(colors.i()), we2.n(colors.m()), we2.n(colors.f()), we2.n(colors.c()),
                    we2.n(colors.b()), we2.n(colors.h()), we2.n(colors.i())}), 0L, 2, null);
            // The loop runs inside a group so that the number of swatches may vary between
            // compositions without shifting the slots that follow it.
            $composer.V(-1156995914);
            for (ColorOption option : colorOptions) {
                // the custom option counts as selected when no preset matches the current color
                boolean isSelected;
                if (option.isCustom()) {
                    // Presets are rebuilt from colorOptions on every pass for the custom entry, so
                    // adding or reordering options needs no other change here. The custom entry
                    // itself is left out, so it can never cancel its own selection.
                    List<ColorOption> presets = new ArrayList<>();
                    for (ColorOption candidate : colorOptions) {
                        if (!candidate.isCustom()) {
                            presets.add(candidate);
                        }
                    }
                    // The custom option starts out selected and is cleared as soon as any preset's
                    // RGB matches. With no presets it would always show as selected.
                    isSelected = true;
                    for (ColorOption preset : presets) {
                        // Only the low 24 bits are compared, so alpha is ignored. A selectedColor
                        // of 0x00FFA000 still matches a preset stored with full alpha, because
                        // both sides reduce to 0xFFA000.
                        if ((df2.k(preset.getColor()) & 0xffffff) == (selectedColor & 0xffffff)) {
                            isSelected = false;
                            break;
                        }
                    }
                } else {
                    // A preset is selected only by an exact RGB match with the alpha channel
                    // masked off, the same rule the custom check uses. Two presets sharing an RGB
                    // value would both show as selected.
                    isSelected = (df2.k(option.getColor()) & 0xffffff) == (selectedColor & 0xffffff);
                }
                rs0.a itemAlignment = rs0.a_4;
                rs0.b centerHorizontally = itemAlignment.g();
                j77.a itemCompanion = j77.a_4;
                j77 weightedModifier = o79.b(rowScope, itemCompanion, 1.0F, false, 2, null);
                // The cached click lambda is rebuilt whenever the option changes or when either
                // callback was flagged as changed in $dirty. Here 0x380 == 256 tests onCustomClick
                // and 0x70 == 32 tests onSelect, matching the bits set when $dirty was built.
                boolean invalid = $composer.U(option) | ($dirty & 0x380) == 256 | ($dirty & 0x70) == 32;
                Object onClick = $composer.f();
                // The lambda is created only when the slot is empty or something it captures has
                // changed. Otherwise the stored instance is reused, so the clickable modifier sees
                // the same object across recompositions.
                if (invalid || onClick == k33.a_4.a()) {
                    onClick = (i15) () -> VipColorPaletteSection$onSwatchClick(option, onCustomClick, onSelect);
                    $composer.L(onClick);
                }
                j77 itemModifier = j08.o(fc2.l(weightedModifier, false, null, null, null, (i15) onClick, 15, null), 0.0F,
                        o24.i(4.0F), 1, null);
                my6 itemPolicy = wh2.a(te1.a.h(), centerHorizontally, $composer, 48);
                int itemKeyHash = Long.hashCode(j13.b($composer, 0));
                p43 itemLocals = $composer.H();
                j77 itemMaterialized = j33.f($composer, itemModifier);
                w23.a itemNode = w23.u;
                i15 itemFactory = itemNode.k();
                if ($composer.v() == null) {
                    j13.d();
                }
                $composer.s();
                if ($composer.n()) {
                    $composer.l(itemFactory);
                } else {
                    $composer.J();
                }
                k33 itemUpdater = veb.b($composer);
                veb.e(itemUpdater, itemPolicy, itemNode.m());
                veb.e(itemUpdater, itemLocals, itemNode.o());
                veb.e(itemUpdater, itemKeyHash, itemNode.l());
                veb.d(itemUpdater, itemNode.j());
                veb.e(itemUpdater, itemMaterialized, itemNode.n());
                ai2 itemScope = ai2.a;
                j77 swatchBoxModifier = cy9.p(itemCompanion, o24.i(46.0F));
                my6 swatchBoxPolicy = mw1.h(itemAlignment.e(), false);
                int swatchBoxKeyHash = Long.hashCode(j13.b($composer, 0));
                p43 swatchBoxLocals = $composer.H();
                j77 swatchBoxMaterialized = j33.f($composer, swatchBoxModifier);
                i15 swatchBoxFactory = itemNode.k();
                if ($composer.v() == null) {
                    j13.d();
                }
                $composer.s();
                if ($composer.n()) {
                    $composer.l(swatchBoxFactory);
                } else {
                    $composer.J();
                }
                k33 swatchBoxUpdater = veb.b($composer);
                veb.e(swatchBoxUpdater, swatchBoxPolicy, itemNode.m());
                veb.e(swatchBoxUpdater, swatchBoxLocals, itemNode.o());
                veb.e(swatchBoxUpdater, swatchBoxKeyHash, itemNode.l());
                veb.d(swatchBoxUpdater, itemNode.j());
                veb.e(swatchBoxUpdater, swatchBoxMaterialized, itemNode.n());
                rw1 swatchBoxScope = sw1.a;
                if (option.isCustom()) {
                    // Each branch opens its own group with a distinct key, so switching an option
                    // between custom and preset does not reuse slots from the other shape.
                    $composer.V(-812879193);
                    j77 swatchModifier = nm1.b(pc2.a(cy9.p(itemCompanion, o24.i(34.0F)), a79.f()), rainbowBrush, null,
                            0.0F, 6, null);
                    // The border is thicker when the option is selected (2.5 dp against 1 dp). The
                    // inner swatch stays 34 dp either way, inside a 46 dp box, which leaves room
                    // for the border and the VIP tag.
                    float borderWidth = isSelected ? o24.i(2.5F) : o24.i(1.0F);
                    long borderColor;
                    if (isSelected) {
                        // Both arms of this branch open a group, even the one that reads no
                        // composition state, so the slot table stays aligned whichever way
                        // isSelected goes.
                        $composer.V(527980210);
                        $composer.K();
                        borderColor = highlightColor;
                    } else {
                        $composer.V(527981660);
                        borderColor = we2.r(yw6.a.a($composer, 6).i(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                        $composer.K();
                    }
                    j77 borderedModifier = dv1.h(swatchModifier, borderWidth, borderColor, a79.f());
                    my6 swatchPolicy = mw1.h(itemAlignment.e(), false);
                    int swatchKeyHash = Long.hashCode(j13.b($composer, 0));
                    p43 swatchLocals = $composer.H();
                    j77 swatchMaterialized = j33.f($composer, borderedModifier);
                    i15 swatchFactory = itemNode.k();
                    if ($composer.v() == null) {
                        j13.d();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(swatchFactory);
                    } else {
                        $composer.J();
                    }
                    k33 swatchUpdater = veb.b($composer);
                    veb.e(swatchUpdater, swatchPolicy, itemNode.m());
                    veb.e(swatchUpdater, swatchLocals, itemNode.o());
                    veb.e(swatchUpdater, swatchKeyHash, itemNode.l());
                    veb.d(swatchUpdater, itemNode.j());
                    veb.e(swatchUpdater, swatchMaterialized, itemNode.n());
                    gwa.e("\ud83c\udfa8", null, 0L, yya.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, $composer, 3078, 0, 131062);
                    $composer.S();
                    $composer.K();
                } else {
                    $composer.V(-811958524);
                    j77 swatchModifier = nm1.d(pc2.a(cy9.p(itemCompanion, o24.i(34.0F)), a79.f()), option.getColor(),
                            null, 2, null);
                    float borderWidth = isSelected ? o24.i(2.5F) : o24.i(1.0F);
                    long borderColor;
                    if (isSelected) {
                        $composer.V(528009618);
                        $composer.K();
                        borderColor = highlightColor;
                    } else {
                        $composer.V(528011068);
                        borderColor = we2.r(yw6.a.a($composer, 6).i(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                        $composer.K();
                    }
                    j77 borderedModifier = dv1.h(swatchModifier, borderWidth, borderColor, a79.f());
                    my6 swatchPolicy = mw1.h(itemAlignment.e(), false);
                    int swatchKeyHash = Long.hashCode(j13.b($composer, 0));
                    p43 swatchLocals = $composer.H();
                    j77 swatchMaterialized = j33.f($composer, borderedModifier);
                    i15 swatchFactory = itemNode.k();
                    if ($composer.v() == null) {
                        j13.d();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(swatchFactory);
                    } else {
                        $composer.J();
                    }
                    k33 swatchUpdater = veb.b($composer);
                    veb.e(swatchUpdater, swatchPolicy, itemNode.m());
                    veb.e(swatchUpdater, swatchLocals, itemNode.o());
                    veb.e(swatchUpdater, swatchKeyHash, itemNode.l());
                    veb.d(swatchUpdater, itemNode.j());
                    veb.e(swatchUpdater, swatchMaterialized, itemNode.n());
                    if (isSelected) {
                        $composer.V(117378882);
                        // light check mark on a black swatch, dark one otherwise
                        gwa.e("\u2713", null, we2.t(option.getColor(), df2.d(4278190080L)) ? we2.b.l() : we2.b.a(),
                                yya.f(14), null, sv4.b.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                $composer, 199686, 0, 131026);
                        $composer.K();
                    } else {
                        $composer.V(117778658);
                        $composer.K();
                    }
                    $composer.S();
                    $composer.K();
                }
                // The VIP tag is drawn last in the swatch box, so it sits on top at the top-end
                // corner, offset 2 dp right and 2 dp up.
                if (option.isVip()) {
                    $composer.V(-810694282);
                    j77 vipTagModifier = j08.n(nm1.b(zr7.d(swatchBoxScope.a(itemCompanion, itemAlignment.n()),
                            o24.i(2.0F), o24.i(-2.0F)),
                            cy1.a.b(cy1.b, le2.r(new we2[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F,
                            0.0F, 0, 14, null), a79.c(o24.i(3.0F)), 0.0F, 4, null), o24.i(3.0F), o24.i(0.5F));
                    my6 vipTagPolicy = mw1.h(itemAlignment.o(), false);
                    int vipTagKeyHash = Long.hashCode(j13.b($composer, 0));
                    p43 vipTagLocals = $composer.H();
                    j77 vipTagMaterialized = j33.f($composer, vipTagModifier);
                    i15 vipTagFactory = itemNode.k();
                    if ($composer.v() == null) {
                        j13.d();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(vipTagFactory);
                    } else {
                        $composer.J();
                    }
                    k33 vipTagUpdater = veb.b($composer);
                    veb.e(vipTagUpdater, vipTagPolicy, itemNode.m());
                    veb.e(vipTagUpdater, vipTagLocals, itemNode.o());
                    veb.e(vipTagUpdater, vipTagKeyHash, itemNode.l());
                    veb.d(vipTagUpdater, itemNode.j());
                    veb.e(vipTagUpdater, vipTagMaterialized, itemNode.n());
                    gwa.e("VIP", null, we2.b.l(), yya.f(7), null, sv4.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, $composer, 200070, 0, 131026);
                    $composer.S();
                    $composer.K();
                } else {
                    $composer.V(-809769800);
                    $composer.K();
                }
                $composer.S();
                d5a.a(cy9.i(itemCompanion, o24.i(4.0F)), $composer, 6);
                String label = dba.a(option.getLabelRes(), $composer, 0);
                long labelSize = yya.f(10);
                sv4.a weights = sv4.b;
                // The selected label is bolder and takes a different theme color. Unselected
                // labels use the base color at 80% alpha, and each label is limited to one line.
                sv4 labelWeight = isSelected ? weights.a() : weights.e();
                long labelColor;
                if (isSelected) {
                    $composer.V(1358857751);
                    labelColor = yw6.a.a($composer, 6).j();
                } else {
                    $composer.V(1358859170);
                    labelColor = we2.r(yw6.a.a($composer, 6).i(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
                }
                // One group closing serves both arms of the color branch above, because each arm
                // opened exactly one group.
                $composer.K();
                gwa.e(label, null, labelColor, labelSize, null, labelWeight, null, 0L, null, yka.h(yka.b.a()), 0L, 0,
                        false, 1, 0, null, null, $composer, 3072, 3072, 122322);
                $composer.S();
            }
            // This closes the group opened before the swatch loop; the two S() calls after it end
            // the swatch row and the card.
            $composer.K();
            $composer.S();
            $composer.S();
            if (n33.j()) {
                n33.l();
            }
        } else {
            $composer.B();
        }
        qg9 scope = $composer.y();
        if (scope != null) {
            scope.a((nextComposer, force) -> VipColorPaletteSection$recompose(selectedColor, onSelect, onCustomClick,
                    $changed, (k33) nextComposer, (Integer) force));
        }
    }

    private static final tdb VipColorPaletteSection$onSwatchClick(
            ColorOption option,
            i15 onCustomClick,
            y15 onSelect) {
        // The custom entry never passes its own color upward; it only opens whatever onCustomClick
        // shows.
        if (option.isCustom()) {
            onCustomClick.invoke();
        } else {
            // Presets report their color as an int through df2.k together with the VIP flag, so
            // the receiver can gate VIP colors. The custom option never reaches onSelect, only
            // onCustomClick.
            onSelect.invoke(df2.k(option.getColor()), option.isVip());
        }
        return tdb.a;
    }
}

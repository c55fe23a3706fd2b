/*
 * Renders a palette picker built from the fixed colorOptions list, plus a standalone ColorSurface
 * swatch with a corner badge. VipColorPaletteSection lays out a card with a header and one row of
 * swatches. It marks options as selected by comparing the low 24 bits of each preset color with
 * selectedColor, and routes taps through VipColorPaletteSection$onSwatchClick to either onSelect
 * or onCustomClick. Both composables follow the Composer protocol: open a restart group, skip work
 * when the $changed and $dirty bits say inputs are unchanged, emit nested layout nodes that each
 * need a matching endNode, then register a $recompose helper that replays the call. The two static
 * fields are shared, read-only state for every call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Abstract with only static members, so it serves purely as a holder for the composables and the
 * constants they share.
 */
public abstract class ColorPaletteKt {
    /**
     * List order is both the order the swatches are drawn in and the order the selection check
     * scans. The "custom" entry takes we2.b.j() as its color and a six-argument constructor, while
     * the others end in 16, null. The custom entry's own color is never read: its selection is
     * derived from the other entries, and its click does not pass a color.
     */
    private static final List<ColorOption> colorOptions = le2.r(new ColorOption[]{
            new ColorOption("pure_black", StringIds.pureBlack, df2.d(4278190080L), false, false, 16, null),
            new ColorOption("amber", StringIds.amber, df2.d(4294940672L), true, false, 16, null),
            new ColorOption("green", StringIds.green, df2.d(4283215696L), true, false, 16, null),
            new ColorOption("candle", StringIds.candle, df2.d(4293284096L), true, false, 16, null),
            new ColorOption("custom", StringIds.custom, we2.b.j(), true, true, null)
    });
    /**
     * Border color of a selected swatch in the palette and of the ColorSurface swatch. The badge
     * gradients start from the same literal, but each builds it separately.
     */
    private static final long highlightColor = df2.d(4294947584L);

    /**
     * Restart entry point handed to updateScope: it replays the call with the original arguments,
     * ORing 1 into $changed to force the replay and normalizing the flags through
     * updateChangedFlags. The force argument from the scope is ignored. It returns Unit.INSTANCE
     * so it fits the Function2 lambda body.
     */
    public static Unit VipColorPaletteSection$recompose(int selectedColor, Function2 onSelect, Function0 onCustomClick, int $changed,
            Composer composer, int force) {
        VipColorPaletteSection(selectedColor, onSelect, onCustomClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for ColorSurface. $default travels unchanged, so an omitted modifier is
     * again replaced by Modifier.Companion on replay.
     */
    public static Unit ColorSurface$recompose(long selectedColor, Modifier modifier, int $changed, int $default, Composer composer,
            int force) {
        ColorSurface(selectedColor, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws one swatch of selectedColor inside a centered box, with a gradient badge holding the
     * vip string pinned to the top end. $changed carries per-parameter change state from the
     * caller: bits 1-2 for selectedColor, bits 4-5 for modifier, and bit 0 to force. $default bit
     * 2 marks modifier as omitted.
     */
    public static final void ColorSurface(
            long selectedColor,
            Modifier modifier,
            Composer composer,
            int $changed,
            int $default) {
        // The group key must stay the same across compositions. endRestartGroup at the end pairs
        // with it and runs on both the execute path and the skip path.
        Composer $composer = composer.startRestartGroup(1803762467);
        int $dirty;
        // When the caller sent no change state for selectedColor, the composer is asked: 4 means
        // changed and 2 means same, stored in the low bits of $dirty.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(selectedColor) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Bit 2 of $default means modifier was omitted. Its $dirty bits are then set to 0x30, so
        // it is not compared, and the default is substituted only inside the execute branch.
        int modifierDefault = $default & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            actualModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            actualModifier = modifier;
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // 0x13 keeps the force bit and the low state bit of each parameter, and 18 is 2 + 16,
        // meaning both are reported the same with no force. Example: unchanged color (2) plus
        // unchanged modifier (16) masks to 18, so work is skipped unless $dirty & 1 is set. A
        // changed color stores 4, which masks to 16, so the body runs.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The default Modifier is applied only after the skip check, and this actualModifier
            // is what the restart lambda captures.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1803762467, $dirty, -1, "com.norbelia.goggles.ui.screen.ColorSurface (ColorSurface.kt:62)");
            }
            // The outer box is o24.i(44.0F), larger than the o24.i(34.0F) swatch drawn inside it,
            // and centers its content.
            Modifier boxModifier = cy9.p(actualModifier, o24.i(44.0F));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = mw1.h(alignment.getCenter(), false);
            // Every emitted node follows the same sequence. The key hash, the current composition
            // locals and the materialized modifier are read first. A reusable node is then created
            // when inserting or reused otherwise, and the policy, locals, hash and modifier are
            // written through veb.e with the matching w23.u accessor. Dropping a write would leave
            // a reused node holding its previous value.
            int boxKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = j33.f($composer, boxModifier);
            w23.a node = w23.u;
            Function0 boxFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            // Each startReusableNode needs a later endNode. This box closes at the second of the
            // two endNode calls below.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(boxFactory);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = veb.b($composer);
            veb.e(boxUpdater, boxPolicy, node.m());
            veb.e(boxUpdater, boxLocals, node.o());
            veb.e(boxUpdater, boxKeyHash, node.l());
            veb.d(boxUpdater, node.j());
            veb.e(boxUpdater, boxMaterialized, node.n());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // round color swatch with a highlighted border
            ffa.f(cy9.p(modifierCompanion, o24.i(34.0F)), a79.f(), selectedColor, 0L, mv1.a(o24.i(2.0F), highlightColor),
                    0.0F, uu2.a.b(), $composer, $dirty << 6 & 0x380 | 0x186006, 40);
            // gradient badge in the top-right corner
            Modifier badgeModifier = j08.n(nm1.b(zr7.d(boxScope.align(modifierCompanion, alignment.getTopEnd()), o24.i(2.0F), o24.i(-2.0F)),
                    cy1.a.b(cy1.b, le2.r(new Color[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F, 0.0F,
                    0, 14, null), a79.c(o24.i(4.0F)), 0.0F, 4, null), o24.i(3.0F), o24.i(1.0F));
            // The badge is a second node nested in the box. Its modifier, built just above, starts
            // from boxScope.align with getTopEnd, so it sits in the box's top-end corner, and
            // passes a two-color list to cy1.a.b.
            MeasurePolicy badgePolicy = mw1.h(alignment.getTopStart(), false);
            int badgeKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap badgeLocals = $composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = j33.f($composer, badgeModifier);
            Function0 badgeFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(badgeFactory);
            } else {
                $composer.useNode();
            }
            Composer badgeUpdater = veb.b($composer);
            veb.e(badgeUpdater, badgePolicy, node.m());
            veb.e(badgeUpdater, badgeLocals, node.o());
            veb.e(badgeUpdater, badgeKeyHash, node.l());
            veb.d(badgeUpdater, node.j());
            veb.e(badgeUpdater, badgeMaterialized, node.n());
            // Badge content is the vip string in we2.b.l() with FontWeight Black. The trailing
            // integers are the changed and default masks for this call's parameters.
            gwa.e(dba.a(StringIds.vip, $composer, 0), null, we2.b.l(), yya.f(8), null, FontWeight.Companion.getBlack(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
            // Closes the badge node and then the outer box, in the reverse order of opening.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: nothing is emitted, and the previously composed content stays in place.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the lambda re-enters
        // through ColorSurface$recompose with the same selectedColor, modifier, $changed and
        // $default.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, force) -> ColorSurface$recompose(selectedColor, finalModifier, $changed, $default,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Composes the whole palette card. The low 24 bits of selectedColor are matched against each
     * preset. onSelect receives the tapped preset's color as returned by df2.k together with its
     * isVip flag, and onCustomClick fires for the custom entry. The change bits for the three
     * parameters sit under masks 0x6, 0x30 and 0x180.
     */
    public static final void VipColorPaletteSection(
            int selectedColor,
            Function2 onSelect,
            Function0 onCustomClick,
            Composer composer,
            int $changed) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-850698060);
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(selectedColor) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            // The lambdas are compared with changedInstance, by identity, so a caller that passes
            // a new lambda instance on each call marks them changed every time.
            $dirty |= $composer.changedInstance(onSelect) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onCustomClick) ? 256 : 128;
        }
        // 0x93 keeps the force bit and the low state bit of each of the three parameters, and 146
        // is 2 + 16 + 128, meaning all three are reported the same. A changed parameter stores the
        // next bit up, which drops out of the mask, so the masked value no longer equals 146 and
        // the body runs.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-850698060, $dirty, -1, "com.norbelia.goggles.ui.screen.VipColorPaletteSection (ColorSurface.kt:103)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The card modifier stacks calls on Modifier.Companion. j08.n takes o24.i(16.0F) and
            // o24.i(8.0F), nm1.c adds the theme's n() color with a79.c(o24.i(12.0F)), pc2.a
            // repeats that shape, and j08.m ends with o24.i(16.0F). Modifier order is significant,
            // so moving a step changes what it applies to.
            Modifier paddedModifier = j08.n(cy9.h(modifierCompanion, 0.0F, 1, null), o24.i(16.0F), o24.i(8.0F));
            yw6 theme = yw6.a;
            Modifier cardModifier = j08.m(pc2.a(nm1.c(paddedModifier, theme.a($composer, 6).n(), a79.c(o24.i(12.0F))),
                    a79.c(o24.i(12.0F))), o24.i(16.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical topArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The card is a column arranged from the top and aligned at the start. It holds the
            // header row, a d5a.a element and the swatch row.
            MeasurePolicy cardPolicy = wh2.a(topArrangement, alignment.getStart(), $composer, 0);
            int cardKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap cardLocals = $composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = j33.f($composer, cardModifier);
            w23.a node = w23.u;
            Function0 cardFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(cardFactory);
            } else {
                $composer.useNode();
            }
            Composer cardUpdater = veb.b($composer);
            veb.e(cardUpdater, cardPolicy, node.m());
            veb.e(cardUpdater, cardLocals, node.o());
            veb.e(cardUpdater, cardKeyHash, node.l());
            veb.d(cardUpdater, node.j());
            veb.e(cardUpdater, cardMaterialized, node.n());
            ColumnScopeInstance cardScope = ColumnScopeInstance.INSTANCE;
            Modifier headerModifier = cy9.h(modifierCompanion, 0.0F, 1, null);
            // The header row arranges its children with getSpaceEvenly and centers them
            // vertically. Its only child is the title column.
            MeasurePolicy headerPolicy = l79.b(arrangement.getSpaceEvenly(), alignment.getCenterVertically(), $composer, 54);
            int headerKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = j33.f($composer, headerModifier);
            Function0 headerFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(headerFactory);
            } else {
                $composer.useNode();
            }
            Composer headerUpdater = veb.b($composer);
            veb.e(headerUpdater, headerPolicy, node.m());
            veb.e(headerUpdater, headerLocals, node.o());
            veb.e(headerUpdater, headerKeyHash, node.l());
            veb.d(headerUpdater, node.j());
            veb.e(headerUpdater, headerMaterialized, node.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Built on rowScope with 1.0F and applied to the column that is the header row's only
            // child.
            Modifier titleColumnModifier = o79.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
            MeasurePolicy titleColumnPolicy = wh2.a(arrangement.getTop(), alignment.getStart(), $composer, 0);
            int titleColumnKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap titleColumnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier titleColumnMaterialized = j33.f($composer, titleColumnModifier);
            Function0 titleColumnFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(titleColumnFactory);
            } else {
                $composer.useNode();
            }
            Composer titleColumnUpdater = veb.b($composer);
            veb.e(titleColumnUpdater, titleColumnPolicy, node.m());
            veb.e(titleColumnUpdater, titleColumnLocals, node.o());
            veb.e(titleColumnUpdater, titleColumnKeyHash, node.l());
            veb.d(titleColumnUpdater, node.j());
            veb.e(titleColumnUpdater, titleColumnMaterialized, node.n());
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // The title row holds the title, a d5a.a element of o24.i(6.0F) and the badge box,
            // centered vertically.
            MeasurePolicy titleRowPolicy = l79.b(arrangement.getStart(), centerVertically, $composer, 48);
            int titleRowKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap titleRowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = j33.f($composer, modifierCompanion);
            Function0 titleRowFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(titleRowFactory);
            } else {
                $composer.useNode();
            }
            Composer titleRowUpdater = veb.b($composer);
            veb.e(titleRowUpdater, titleRowPolicy, node.m());
            veb.e(titleRowUpdater, titleRowLocals, node.o());
            veb.e(titleRowUpdater, titleRowKeyHash, node.l());
            veb.d(titleRowUpdater, node.j());
            veb.e(titleRowUpdater, titleRowMaterialized, node.n());
            // The title uses the theme typography's titleMedium style and theme.a(...).i() as its
            // color.
            String title = dba.a(StringIds.vipPaletteTitle, $composer, 0);
            xw6 typography = xw6.a;
            TextStyle titleStyle = typography.e($composer, 6).getTitleMedium();
            gwa.e(title, null, theme.a($composer, 6).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, $composer, 0, 0, 65530);
            d5a.a(cy9.u(modifierCompanion, o24.i(6.0F)), $composer, 6);
            cy1.a brushFactory = cy1.b;
            Modifier vipBadgeModifier = j08.n(nm1.b(modifierCompanion,
                    cy1.a.b(brushFactory, le2.r(new Color[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F,
                    0.0F, 0, 14, null), a79.c(o24.i(4.0F)), 0.0F, 4, null), o24.i(5.0F), o24.i(2.0F));
            MeasurePolicy vipBadgePolicy = mw1.h(alignment.getTopStart(), false);
            int vipBadgeKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap vipBadgeLocals = $composer.getCurrentCompositionLocalMap();
            Modifier vipBadgeMaterialized = j33.f($composer, vipBadgeModifier);
            Function0 vipBadgeFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(vipBadgeFactory);
            } else {
                $composer.useNode();
            }
            Composer vipBadgeUpdater = veb.b($composer);
            veb.e(vipBadgeUpdater, vipBadgePolicy, node.m());
            veb.e(vipBadgeUpdater, vipBadgeLocals, node.o());
            veb.e(vipBadgeUpdater, vipBadgeKeyHash, node.l());
            veb.d(vipBadgeUpdater, node.j());
            veb.e(vipBadgeUpdater, vipBadgeMaterialized, node.n());
            BoxScopeInstance vipBadgeScope = BoxScopeInstance.INSTANCE;
            // The badge text is an emoji and a space placed before the localized vip string.
            String vipText = "\ud83d\udc51 " + dba.a(StringIds.vip, $composer, 0);
            we2.a colors = we2.b;
            gwa.e(vipText, null, colors.l(), yya.f(10), null, FontWeight.Companion.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer, 200064, 0, 131026);
            // Closes the badge box and then the title row, so the subtitle below lands in the
            // title column.
            $composer.endNode();
            $composer.endNode();
            d5a.a(cy9.i(modifierCompanion, o24.i(4.0F)), $composer, 6);
            String subtitle = dba.a(StringIds.vipPaletteSubtitle, $composer, 0);
            TextStyle subtitleStyle = typography.e($composer, 6).getBodySmall();
            // The subtitle takes the title color passed through we2.r with 0.65F, in bodySmall
            // style.
            gwa.e(subtitle, null, we2.r(theme.a($composer, 6).i(), 0.65F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 65530);
            // Closes the title column and the header row, returning to the card column for the
            // swatch row.
            $composer.endNode();
            $composer.endNode();
            d5a.a(cy9.i(modifierCompanion, o24.i(14.0F)), $composer, 6);
            Modifier swatchRowModifier = cy9.h(modifierCompanion, 0.0F, 1, null);
            // The swatch row spaces items evenly and aligns them at the top. It stays open through
            // the whole loop and is closed after it.
            MeasurePolicy swatchRowPolicy = l79.b(arrangement.getSpaceEvenly(), alignment.getTop(), $composer, 54);
            int swatchRowKeyHash = Long.hashCode(j13.b($composer, 0));
            CompositionLocalMap swatchRowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier swatchRowMaterialized = j33.f($composer, swatchRowModifier);
            Function0 swatchRowFactory = node.k();
            if ($composer.getApplier() == null) {
                j13.d();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(swatchRowFactory);
            } else {
                $composer.useNode();
            }
            Composer swatchRowUpdater = veb.b($composer);
            veb.e(swatchRowUpdater, swatchRowPolicy, node.m());
            veb.e(swatchRowUpdater, swatchRowLocals, node.o());
            veb.e(swatchRowUpdater, swatchRowKeyHash, node.l());
            veb.d(swatchRowUpdater, node.j());
            veb.e(swatchRowUpdater, swatchRowMaterialized, node.n());
            // rainbow brush for the custom color swatch
            Brush rainbowBrush = cy1.a.f(brushFactory,
                    le2.r(new Color[]{we2.n(colors.i()), we2.n(colors.m()), we2.n(colors.f()), we2.n(colors.c()),
                    we2.n(colors.b()), we2.n(colors.h()), we2.n(colors.i())}), 0L, 2, null);
            // The rainbow brush is built once per composition, before the loop, and is used only
            // by the custom swatch. Its color list starts and ends with colors.i(). This replace
            // group spans the whole loop and closes after the last item.
            $composer.startReplaceGroup(-1156995914);
            // Items carry no per-item key, so each is matched to its slots by position. That holds
            // here because colorOptions is a fixed static list.
            for (ColorOption option : colorOptions) {
                // the custom option counts as selected when no preset matches the current color
                boolean isSelected;
                // The custom entry is selected only if no preset matches, and the preset list is
                // rebuilt on every pass. Example: if selectedColor shares its low 24 bits with
                // green's df2.k value, green is selected and custom is not. If selectedColor
                // matches no preset, only custom is selected.
                if (option.isCustom()) {
                    List<ColorOption> presets = new ArrayList<>();
                    for (ColorOption candidate : colorOptions) {
                        if (!candidate.isCustom()) {
                            presets.add(candidate);
                        }
                    }
                    isSelected = true;
                    for (ColorOption preset : presets) {
                        // Only the low 24 bits are compared, so the top byte of both values is
                        // ignored. For example, 0x00123456 and 0xFF123456 count as equal.
                        if ((df2.k(preset.getColor()) & 0xffffff) == (selectedColor & 0xffffff)) {
                            isSelected = false;
                            break;
                        }
                    }
                } else {
                    // Uses the same masked comparison as the custom branch, so custom is marked
                    // exactly when no preset is.
                    isSelected = (df2.k(option.getColor()) & 0xffffff) == (selectedColor & 0xffffff);
                }
                Alignment.Companion itemAlignment = Alignment.Companion;
                Alignment.Horizontal centerHorizontally = itemAlignment.getCenterHorizontally();
                Modifier.Companion itemCompanion = Modifier.Companion;
                // Each item gets the same o79.b(rowScope, ..., 1.0F) modifier as the title column.
                Modifier weightedModifier = o79.b(rowScope, itemCompanion, 1.0F, false, 2, null);
                // The click lambda is rebuilt when option changes or when either callback's dirty
                // bits read as changed (256 under 0x380, 32 under 0x70). The non-short-circuit |
                // makes composer.changed(option) run on every pass, keeping the slot it reads in
                // step.
                boolean invalid = $composer.changed(option) | ($dirty & 0x380) == 256 | ($dirty & 0x70) == 32;
                Object onClick = $composer.rememberedValue();
                // getEmpty() marks a slot never written, which is the case on the first
                // composition of each item.
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0) () -> VipColorPaletteSection$onSwatchClick(option, onCustomClick, onSelect);
                    $composer.updateRememberedValue(onClick);
                }
                // The remembered lambda is passed to fc2.l on top of the weighted modifier, and
                // j08.o then adds o24.i(4.0F).
                Modifier itemModifier = j08.o(fc2.l(weightedModifier, false, null, null, null, (Function0) onClick, 15, null), 0.0F,
                        o24.i(4.0F), 1, null);
                // The item column centers its children horizontally: the swatch box, a d5a.a
                // element and the label.
                MeasurePolicy itemPolicy = wh2.a(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
                int itemKeyHash = Long.hashCode(j13.b($composer, 0));
                CompositionLocalMap itemLocals = $composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = j33.f($composer, itemModifier);
                w23.a itemNode = w23.u;
                Function0 itemFactory = itemNode.k();
                if ($composer.getApplier() == null) {
                    j13.d();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(itemFactory);
                } else {
                    $composer.useNode();
                }
                Composer itemUpdater = veb.b($composer);
                veb.e(itemUpdater, itemPolicy, itemNode.m());
                veb.e(itemUpdater, itemLocals, itemNode.o());
                veb.e(itemUpdater, itemKeyHash, itemNode.l());
                veb.d(itemUpdater, itemNode.j());
                veb.e(itemUpdater, itemMaterialized, itemNode.n());
                ColumnScopeInstance itemScope = ColumnScopeInstance.INSTANCE;
                // The swatch box is o24.i(46.0F) and centers the 34-size swatch. It is also the
                // scope the VIP tag aligns to, through swatchBoxScope.
                Modifier swatchBoxModifier = cy9.p(itemCompanion, o24.i(46.0F));
                MeasurePolicy swatchBoxPolicy = mw1.h(itemAlignment.getCenter(), false);
                int swatchBoxKeyHash = Long.hashCode(j13.b($composer, 0));
                CompositionLocalMap swatchBoxLocals = $composer.getCurrentCompositionLocalMap();
                Modifier swatchBoxMaterialized = j33.f($composer, swatchBoxModifier);
                Function0 swatchBoxFactory = itemNode.k();
                if ($composer.getApplier() == null) {
                    j13.d();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(swatchBoxFactory);
                } else {
                    $composer.useNode();
                }
                Composer swatchBoxUpdater = veb.b($composer);
                veb.e(swatchBoxUpdater, swatchBoxPolicy, itemNode.m());
                veb.e(swatchBoxUpdater, swatchBoxLocals, itemNode.o());
                veb.e(swatchBoxUpdater, swatchBoxKeyHash, itemNode.l());
                veb.d(swatchBoxUpdater, itemNode.j());
                veb.e(swatchBoxUpdater, swatchBoxMaterialized, itemNode.n());
                BoxScope swatchBoxScope = BoxScopeInstance.INSTANCE;
                // Custom and preset swatches sit in replace groups with distinct keys. If an item
                // switches branch, its content is replaced rather than reusing slots laid out for
                // the other branch.
                if (option.isCustom()) {
                    $composer.startReplaceGroup(-812879193);
                    Modifier swatchModifier = nm1.b(pc2.a(cy9.p(itemCompanion, o24.i(34.0F)), a79.f()), rainbowBrush, null,
                            0.0F, 6, null);
                    // A selected swatch gets a 2.5 border in highlightColor. Any other gets a 1.0
                    // border in the theme's i() color passed through we2.r with 0.3F.
                    float borderWidth = isSelected ? o24.i(2.5F) : o24.i(1.0F);
                    long borderColor;
                    if (isSelected) {
                        // Each side opens a group with its own key, even when the group is empty,
                        // so the composer can tell which side ran last time. Only the unselected
                        // side reads the theme inside its group.
                        $composer.startReplaceGroup(527980210);
                        $composer.endReplaceGroup();
                        borderColor = highlightColor;
                    } else {
                        $composer.startReplaceGroup(527981660);
                        borderColor = we2.r(yw6.a.a($composer, 6).i(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                        $composer.endReplaceGroup();
                    }
                    // The border is added after the fill, using the same a79.f() shape as the
                    // clip.
                    Modifier borderedModifier = dv1.h(swatchModifier, borderWidth, borderColor, a79.f());
                    MeasurePolicy swatchPolicy = mw1.h(itemAlignment.getCenter(), false);
                    int swatchKeyHash = Long.hashCode(j13.b($composer, 0));
                    CompositionLocalMap swatchLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier swatchMaterialized = j33.f($composer, borderedModifier);
                    Function0 swatchFactory = itemNode.k();
                    if ($composer.getApplier() == null) {
                        j13.d();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(swatchFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer swatchUpdater = veb.b($composer);
                    veb.e(swatchUpdater, swatchPolicy, itemNode.m());
                    veb.e(swatchUpdater, swatchLocals, itemNode.o());
                    veb.e(swatchUpdater, swatchKeyHash, itemNode.l());
                    veb.d(swatchUpdater, itemNode.j());
                    veb.e(swatchUpdater, swatchMaterialized, itemNode.n());
                    // The custom swatch shows only an emoji over the rainbow fill. It gets no
                    // check mark, selected or not.
                    gwa.e("\ud83c\udfa8", null, 0L, yya.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, $composer, 3078, 0, 131062);
                    $composer.endNode();
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-811958524);
                    // The preset fill is the option's own color via nm1.d, with the same size and
                    // a79.f() shape as the custom swatch.
                    Modifier swatchModifier = nm1.d(pc2.a(cy9.p(itemCompanion, o24.i(34.0F)), a79.f()), option.getColor(),
                            null, 2, null);
                    float borderWidth = isSelected ? o24.i(2.5F) : o24.i(1.0F);
                    long borderColor;
                    if (isSelected) {
                        $composer.startReplaceGroup(528009618);
                        $composer.endReplaceGroup();
                        borderColor = highlightColor;
                    } else {
                        $composer.startReplaceGroup(528011068);
                        borderColor = we2.r(yw6.a.a($composer, 6).i(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                        $composer.endReplaceGroup();
                    }
                    Modifier borderedModifier = dv1.h(swatchModifier, borderWidth, borderColor, a79.f());
                    MeasurePolicy swatchPolicy = mw1.h(itemAlignment.getCenter(), false);
                    int swatchKeyHash = Long.hashCode(j13.b($composer, 0));
                    CompositionLocalMap swatchLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier swatchMaterialized = j33.f($composer, borderedModifier);
                    Function0 swatchFactory = itemNode.k();
                    if ($composer.getApplier() == null) {
                        j13.d();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(swatchFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer swatchUpdater = veb.b($composer);
                    veb.e(swatchUpdater, swatchPolicy, itemNode.m());
                    veb.e(swatchUpdater, swatchLocals, itemNode.o());
                    veb.e(swatchUpdater, swatchKeyHash, itemNode.l());
                    veb.d(swatchUpdater, itemNode.j());
                    veb.e(swatchUpdater, swatchMaterialized, itemNode.n());
                    // Only a selected preset gets a check mark. The empty group in the else branch
                    // keeps one group open on either side.
                    if (isSelected) {
                        $composer.startReplaceGroup(117378882);
                        // light check mark on a black swatch, dark one otherwise
                        gwa.e("\u2713", null, we2.t(option.getColor(), df2.d(4278190080L)) ? we2.b.l() : we2.b.a(),
                                yya.f(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                $composer, 199686, 0, 131026);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(117778658);
                        $composer.endReplaceGroup();
                    }
                    // Closes the preset swatch node. The endReplaceGroup after it closes the
                    // preset branch.
                    $composer.endNode();
                    $composer.endReplaceGroup();
                }
                // The tag is drawn for each option whose isVip is true, preset or custom, still
                // inside the swatch box.
                if (option.isVip()) {
                    $composer.startReplaceGroup(-810694282);
                    // The tag aligns to the swatch box's top-end corner like the ColorSurface
                    // badge, with an a79.c(o24.i(3.0F)) shape and the literal "VIP" rather than
                    // the string resource.
                    Modifier vipTagModifier = j08.n(nm1.b(zr7.d(swatchBoxScope.align(itemCompanion, itemAlignment.getTopEnd()),
                            o24.i(2.0F), o24.i(-2.0F)),
                            cy1.a.b(cy1.b, le2.r(new Color[]{we2.n(df2.d(4294947584L)), we2.n(df2.d(4294930176L))}), 0.0F,
                            0.0F, 0, 14, null), a79.c(o24.i(3.0F)), 0.0F, 4, null), o24.i(3.0F), o24.i(0.5F));
                    MeasurePolicy vipTagPolicy = mw1.h(itemAlignment.getTopStart(), false);
                    int vipTagKeyHash = Long.hashCode(j13.b($composer, 0));
                    CompositionLocalMap vipTagLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier vipTagMaterialized = j33.f($composer, vipTagModifier);
                    Function0 vipTagFactory = itemNode.k();
                    if ($composer.getApplier() == null) {
                        j13.d();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(vipTagFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer vipTagUpdater = veb.b($composer);
                    veb.e(vipTagUpdater, vipTagPolicy, itemNode.m());
                    veb.e(vipTagUpdater, vipTagLocals, itemNode.o());
                    veb.e(vipTagUpdater, vipTagKeyHash, itemNode.l());
                    veb.d(vipTagUpdater, itemNode.j());
                    veb.e(vipTagUpdater, vipTagMaterialized, itemNode.n());
                    gwa.e("VIP", null, we2.b.l(), yya.f(7), null, FontWeight.Companion.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, $composer, 200070, 0, 131026);
                    $composer.endNode();
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-809769800);
                    $composer.endReplaceGroup();
                }
                // Closes the swatch box. The d5a.a element and the label that follow belong to the
                // item column.
                $composer.endNode();
                d5a.a(cy9.i(itemCompanion, o24.i(4.0F)), $composer, 6);
                String label = dba.a(option.getLabelRes(), $composer, 0);
                long labelSize = yya.f(10);
                FontWeight.Companion weights = FontWeight.Companion;
                // Selection also drives the label: Black weight with theme j() when selected, and
                // Light weight with theme i() through we2.r at 0.8F otherwise.
                FontWeight labelWeight = isSelected ? weights.getBlack() : weights.getLight();
                long labelColor;
                if (isSelected) {
                    // Each branch opens its own keyed group, and the single endReplaceGroup after
                    // the if closes whichever one was opened.
                    $composer.startReplaceGroup(1358857751);
                    labelColor = yw6.a.a($composer, 6).j();
                } else {
                    $composer.startReplaceGroup(1358859170);
                    labelColor = we2.r(yw6.a.a($composer, 6).i(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
                }
                $composer.endReplaceGroup();
                gwa.e(label, null, labelColor, labelSize, null, labelWeight, null, 0L, null, yka.h(yka.b.a()), 0L, 0,
                        false, 1, 0, null, null, $composer, 3072, 3072, 122322);
                // Closes the item column, finishing this option before the next pass of the loop.
                $composer.endNode();
            }
            // Closes, in order, the loop's replace group, the swatch row and the card column.
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path for unchanged inputs: the card and swatches from the last composition
            // remain.
            $composer.skipToGroupEnd();
        }
        // The restart lambda captures the original $changed, and VipColorPaletteSection$recompose
        // adds the force bit when it replays.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> VipColorPaletteSection$recompose(selectedColor, onSelect, onCustomClick,
                    $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Tap handler for one swatch. The custom entry calls only onCustomClick and passes no color. A
     * preset calls onSelect with df2.k of its color and its isVip flag. It returns Unit.INSTANCE
     * to satisfy the Function0 that the remembered lambda wraps.
     */
    private static final Unit VipColorPaletteSection$onSwatchClick(
            ColorOption option,
            Function0 onCustomClick,
            Function2 onSelect) {
        if (option.isCustom()) {
            onCustomClick.invoke();
        } else {
            onSelect.invoke(df2.k(option.getColor()), option.isVip());
        }
        return Unit.INSTANCE;
    }
}

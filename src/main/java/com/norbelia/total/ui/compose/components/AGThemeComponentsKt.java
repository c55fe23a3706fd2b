/*
 * Wraps caller content in the AG theme. AGThemeCompose resolves the theme, the dark-mode flag and
 * the status-bar flag. Omitted arguments fall back to the theme-type state, the system dark
 * setting and true. It remembers a th2 from getThemeForThemeId and a material3 ColorScheme derived
 * from it, then nests a material MaterialTheme around a material3 MaterialTheme around the
 * content. Control reaches content through materialThemeContent, invokeThemedContent and the
 * private lambda body. Two remember slots are read in a fixed order on every executed pass. A
 * restart lambda re-enters through restartAGThemeCompose with the force bit set.
 */
package com.norbelia.total.ui.compose.components;

import com.norbelia.total.ui.AGTheme;
import com.norbelia.total.ui.AGThemeKt;
import com.norbelia.total.ui.compose.AGShapeKt;
import com.norbelia.total.ui.compose.AGTypeKt;
import com.norbelia.total.ui.effect.StatusBarEffectKt;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.df2;
import unnamed.qf2;
import unnamed.th2;
import unnamed.yk2;

public final class AGThemeComponentsKt {
    /**
     * changed and dirty hold three bits per parameter: theme uses mask 0xe, isDarkMode 0x70,
     * isSetStatusBar 0x380 and content starts at 0x400. Bit 0 is the force bit. In defaults, bits
     * 1, 2 and 4 mark an omitted theme, isDarkMode and isSetStatusBar.
     */
    public static final void AGThemeCompose(AGTheme theme, boolean isDarkMode, boolean isSetStatusBar, Function2 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(141284863);
        if ((changed & 6) == 0) {
            // An undetermined theme slot becomes 4 (differs) or 2 (same). An omitted theme is
            // recorded as 2 without asking the composer, and a null theme is compared as -1.
            dirty = ((defaults & 1) == 0 && restartComposer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            int darkModeBits;
            if ((defaults & 2) == 0 && restartComposer.changed(isDarkMode)) {
                darkModeBits = 32;
            } else {
                darkModeBits = 16;
            }
            dirty |= darkModeBits;
        }
        int statusBarDefault = defaults & 4;
        if (statusBarDefault != 0) {
            // An omitted isSetStatusBar gets both bits (0x180). Otherwise it gets 256 when the
            // composer reports a change and 128 when it does not.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(isSetStatusBar) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 2048 : 1024;
        }
        AGTheme currentTheme;
        // The mask 0x493 keeps the force bit and the low bit of each of the four slots. The value
        // 1170 (2+16+128+1024) means all four read "same" and force is clear. That is the only
        // case that skips the body.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // values carried by the restart lambda are reused. The bits of default-marked slots
            // are cleared, so those slots read as undetermined.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
                currentTheme = theme;
            } else {
                if ((defaults & 1) != 0) {
                    // An omitted theme takes whatever the theme-type state holds during this
                    // composition.
                    currentTheme = (AGTheme) AGThemeKt.getThemeTypeState().getValue();
                    dirty &= ~0xe;
                } else {
                    currentTheme = theme;
                }
                if ((defaults & 2) != 0) {
                    isDarkMode = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
                    dirty &= ~0x70;
                }
                if (statusBarDefault != 0) {
                    isSetStatusBar = true;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(141284863, dirty, -1,
                        "com.norbelia.total.ui.compose.components.AGThemeCompose (AGThemeComponents.kt:23)");
            }
            // The th2 is rebuilt when a slot is known to differ (theme bits 4 or dark bits 32), or
            // when it is undetermined and the composer reports a change. (x ^ 6) > 4 holds only
            // for x == 0. For example, theme bits 2 give 2 ^ 6 = 4, which is not greater than 4
            // and not equal to 4, so the theme triggers no rebuild.
            int invalid = ((dirty & 0xe ^ 6) > 4 && restartComposer.changed(currentTheme.ordinal()) || (dirty & 6) == 4 ? 1 : 0)
                    | ((dirty & 0x70 ^ 0x30) > 32 && restartComposer.changed(isDarkMode) || (dirty & 0x30) == 32 ? 1 : 0);
            // Remember slots are positional, so this read of the th2 must stay before the palette
            // read below.
            Object cachedScheme = restartComposer.rememberedValue();
            if (invalid != 0 || cachedScheme == Composer.Companion.getEmpty()) {
                cachedScheme = new th2(AGThemeKt.getThemeForThemeId(currentTheme, isDarkMode));
                restartComposer.updateRememberedValue(cachedScheme);
            }
            th2 colorScheme = (th2) cachedScheme;
            boolean isLight = colorScheme.o();
            boolean isDark = !isLight;
            // This runs on every executed pass, not only when the scheme changes.
            AGThemeKt.syncDialogXTheme(isDark);
            boolean schemeChanged = restartComposer.changed(colorScheme);
            // The non-short-circuit | makes both changed calls run, so each one uses its composer
            // slot on every pass.
            boolean colorsInvalid = restartComposer.changed(isDark) | schemeChanged;
            Object cachedColors = restartComposer.rememberedValue();
            if (colorsInvalid || cachedColors == Composer.Companion.getEmpty()) {
                // getContrastingTextColor of k() is the only computed argument. Dark schemes use
                // qf2.g and light schemes use qf2.l, with the same argument layout but different
                // fixed df2.d values.
                long contrastingTextColor = AGThemeKt.getContrastingTextColor(colorScheme.k());
                // Palette for the legacy material components, derived from the current color scheme
                cachedColors = !isLight ? qf2.g(colorScheme.j(), colorScheme.g(), colorScheme.k(), contrastingTextColor, 0L, colorScheme.l(), colorScheme.h(),
                        df2.d(4280953386L), df2.d(4292927712L), colorScheme.m(), colorScheme.h(), 0L, 0L, colorScheme.c(), colorScheme.e(), colorScheme.n(), colorScheme.i(),
                        df2.d(4280821800L), df2.d(4291085508L), 0L, 0L, 0L, colorScheme.d(), colorScheme.f(), 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -13101040, 65535, null)
                        : qf2.l(colorScheme.j(), colorScheme.g(), colorScheme.k(), contrastingTextColor, 0L, colorScheme.l(), colorScheme.h(),
                        df2.d(4293451512L), df2.d(4280097067L), colorScheme.m(), colorScheme.h(), 0L, 0L, colorScheme.c(), colorScheme.e(), colorScheme.n(), colorScheme.i(),
                        df2.d(4293386476L), df2.d(4282991951L), 0L, 0L, 0L, colorScheme.d(), colorScheme.f(), 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -13101040, 65535, null);
                restartComposer.updateRememberedValue(cachedColors);
            }
            ColorScheme materialColors = (ColorScheme) cachedColors;
            // The outer theme gets getColors() with AG typography and shapes. Its content lambda
            // is keyed -50691157, the same key materialThemeContent traces under.
            androidx.compose.material.MaterialThemeKt.MaterialTheme(colorScheme.getColors(), AGTypeKt.getAGTypography(), AGShapeKt.getAGShapes(),
                    (Function2) yk2.d(-50691157, true, (Function2) (given0, given1) -> materialThemeContent(materialColors, content, (Composer) given0, (Integer) given1), restartComposer, 54),
                    restartComposer, 3072, 0);
            if (isSetStatusBar) {
                // Each branch has its own replace-group key, and the off branch writes an empty
                // group, so flipping isSetStatusBar keeps the slot layout of the two branches
                // apart.
                restartComposer.startReplaceGroup(-47676586);
                // Icons are dark only for a light scheme whose df2.j of g() is below 0.5 or whose
                // df2.j of j() is above 0.4. A dark scheme gives false whatever those values are.
                boolean darkIcons = isLight && (df2.j(colorScheme.g()) < 0.5F || df2.j(colorScheme.j()) > 0.4F);
                // The color passed is n() for a dark scheme and j() for a light one.
                StatusBarEffectKt.SettingStatusBarEffect(!isLight ? colorScheme.n() : colorScheme.j(), darkIcons, false, restartComposer, 0, 4);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-47418077);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            // On a skip, the restart lambda re-passes the theme exactly as it was received.
            currentTheme = theme;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            AGTheme restartTheme = currentTheme;
            boolean restartDarkMode = isDarkMode;
            boolean restartSetStatusBar = isSetStatusBar;
            // The lambda captures the resolved values but the original changed and defaults masks,
            // so a restart runs default handling with the same mask.
            scope.updateScope((given0, given1) -> restartAGThemeCompose(restartTheme, restartDarkMode, restartSetStatusBar, content, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit AGThemeCompose$lambda$2$0(Function2 content, Composer composer, int changed) {
        // A value of 2 in the low two bits means "same" with force clear, which is the only case
        // where content is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372570239, changed, -1,
                        "com.norbelia.total.ui.compose.components.AGThemeCompose.<anonymous>.<anonymous> (AGThemeComponents.kt:88)");
            }
            // content receives 0, so it works out its own parameter changes.
            content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartAGThemeCompose(AGTheme theme, boolean isDarkMode, boolean isSetStatusBar, Function2 content, int changed, int defaults, Composer composer, int force) {
        // changed | 1 sets the force bit. This makes the restarted call execute its body and take
        // the skipped-defaults path while defaults are still valid.
        AGThemeCompose(theme, isDarkMode, isSetStatusBar, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * This adapter lets the keyed lambda in materialThemeContent reach the private lambda body.
     */
    public static Unit invokeThemedContent(Function2 content, Composer composer, int changed) {
        return AGThemeCompose$lambda$2$0(content, composer, changed);
    }

    public static Unit materialThemeContent(ColorScheme materialColors, Function2 content, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-50691157, changed, -1,
                        "com.norbelia.total.ui.compose.components.AGThemeCompose.<anonymous> (AGThemeComponents.kt:85)");
            }
            // Only the derived ColorScheme is passed. Typography and shapes are null, and defaults
            // mask 6 leaves both to MaterialTheme's own defaults.
            MaterialThemeKt.MaterialTheme(materialColors, null, null,
                    (Function2) yk2.d(372570239, true, (Function2) (given0, given1) -> invokeThemedContent(content, (Composer) given0, (Integer) given1),
                    composer, 54), composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

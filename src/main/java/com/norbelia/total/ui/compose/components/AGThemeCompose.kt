package com.norbelia.total.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.norbelia.total.ui.AGTheme

/**
 * The SDK's theme around [content], for Kotlin callers: AGThemeComponentsKt.AGThemeCompose with
 * the composer of this composition. A parameter left null takes that function's default: the
 * global theme (themeTypeState), the system's dark mode, and a coloured status bar.
 */
@Composable
fun AGThemeCompose(
    theme: AGTheme? = null,
    isDarkMode: Boolean? = null,
    isSetStatusBar: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // Bits 1, 2 and 4 mark theme, isDarkMode and isSetStatusBar as left to their defaults. With
    // all three null the mask is 7, and the false and true passed below are only placeholders.
    val defaults = (if (theme == null) 1 else 0) or (if (isDarkMode == null) 2 else 0) or (if (isSetStatusBar == null) 4 else 0)
    @Suppress("UNCHECKED_CAST")
    AGThemeComponentsKt.AGThemeCompose(
        theme, isDarkMode ?: false, isSetStatusBar ?: true, content as Function2<Composer, Int, Unit>,
        currentComposer, 0, defaults
    )
}

package com.norbelia.total.ui

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.kongzue.dialogx.DialogX

/** The SDK's colour themes; each has a light and a dark colour set (getThemeForThemeId). */
enum class AGTheme {
    /**
     * Each entry needs a branch in getThemeForThemeId, whose when has no else.
     */
    DEFAULT
}

/**
 * The theme AGThemeCompose uses when its caller names none. Changing it recomposes every screen
 * that uses the default.
 */
val themeTypeState = mutableStateOf(AGTheme.DEFAULT)

/** The Material colour set of [theme], light or dark. */
fun getThemeForThemeId(theme: AGTheme, isDarkMode: Boolean): Colors = when (theme) {
    // The dark set takes a lighter primary and keeps COLOR_MAIN as its variant. The light set's
    // variant is a darker shade of COLOR_MAIN.
    AGTheme.DEFAULT -> if (isDarkMode) {
        darkColors(primary = Color(0xFF8C9EFF), primaryVariant = COLOR_MAIN, secondary = COLOR_579647)
    } else {
        lightColors(primary = COLOR_MAIN, primaryVariant = Color(0xFF303F9F), secondary = COLOR_579647)
    }
}

/** Black or white, whichever reads better on [color]. */
@JvmName("getContrastingTextColor")
fun getContrastingTextColor(color: Color): Color = if (color.luminance() > 0.5f) Color.Black else Color.White

/** Gives DialogX's dialogs the same light or dark look as the Compose screens. */
fun syncDialogXTheme(isDark: Boolean) {
    DialogX.globalTheme = if (isDark) DialogX.THEME.DARK else DialogX.THEME.LIGHT
}

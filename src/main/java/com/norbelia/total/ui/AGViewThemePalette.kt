package com.norbelia.total.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The colours of the SDK's dialogs (the VIP tips, the exit sheet), light or dark as the system is: for Compose,
 * and as ARGB ints (the *Argb getters) for views.
 */
data class AGViewThemePalette(
    val bgSecondary: Color,
    val cardBg: Color,
    val border: Color,
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val confirmBtnText: Color,
) {
    /**
     * Only four colours have an ARGB getter. A view that needs another colour calls toArgb itself.
     */
    val cardBgArgb: Int get() = cardBg.toArgb()
    val borderArgb: Int get() = border.toArgb()
    val accentArgb: Int get() = accent.toArgb()
    val textPrimaryArgb: Int get() = textPrimary.toArgb()
}

private val lightPalette = AGViewThemePalette(
    bgSecondary = Color(0xFFF3F4F8),
    cardBg = Color.White,
    border = Color(0xFFE2E4EC),
    accent = COLOR_MAIN,
    textPrimary = Color(0xFF1F1F1F),
    textSecondary = Color(0xFF6B6B6B),
    confirmBtnText = Color.White,
)

/**
 * The dark accent is the same colour as the dark theme's primary in getThemeForThemeId.
 */
private val darkPalette = AGViewThemePalette(
    bgSecondary = Color(0xFF2A2A2A),
    cardBg = Color(0xFF1E1E1E),
    border = Color(0xFF3A3A3A),
    accent = Color(0xFF8C9EFF),
    textPrimary = Color(0xFFEDEDED),
    textSecondary = Color(0xFFA8A8A8),
    confirmBtnText = Color(0xFF1E1E1E),
)

/** The palette for [context]'s light or dark mode. */
fun getAGViewThemePalette(context: Context): AGViewThemePalette {
    // uiMode also holds the UI type bits, so the mask keeps only the night bits.
    // UI_MODE_NIGHT_UNDEFINED gets the light palette.
    val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (night == Configuration.UI_MODE_NIGHT_YES) darkPalette else lightPalette
}

@JvmName("paletteOf")
fun Context.getAGViewThemePalette(): AGViewThemePalette = getAGViewThemePalette(this)

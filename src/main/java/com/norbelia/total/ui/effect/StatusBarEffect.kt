/*
 * Colours the activity's system bars from Compose: after each successful recomposition, SideEffect
 * finds the Activity behind the view's context via findActivity and sets the window's bar colours
 * and light-icon flags.
 */
package com.norbelia.total.ui.effect

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Colours the status bar (and, if asked, the navigation bar) of the activity that shows this
 * composition, with dark icons when [darkIcons].
 */
@Composable
@JvmName("SettingStatusBarEffect")
fun SettingStatusBarEffect(color: Color, darkIcons: Boolean, includeNavigationBar: Boolean = false) {
    val view = LocalView.current
    SideEffect {
        // A context with no Activity behind it leaves the bars unchanged.
        val window = view.context.findActivity()?.window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        if (includeNavigationBar) window.navigationBarColor = color.toArgb()
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = darkIcons
        if (includeNavigationBar) controller.isAppearanceLightNavigationBars = darkIcons
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity turns up; any other context ends the search with
 * null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

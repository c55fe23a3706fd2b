/*
 * Makes the window draw behind fully transparent status and navigation bars, and can also set the
 * bar icon style through a SystemBarController built on the given view.
 */
package com.norbelia.total.ext

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.Window
import unnamed.SystemBarController
import unnamed.setLightNavigationBars
import unnamed.setLightStatusBars
import unnamed.WindowUtil

fun Window.transparentSystemBar(
    view: View,
    isDarkMode: Boolean? = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
) {

    WindowUtil.setFitsSystemWindows(this, false)
    statusBarColor = android.graphics.Color.TRANSPARENT
    navigationBarColor = android.graphics.Color.TRANSPARENT
    // navigationBarDividerColor only exists from API 28 (P), so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        navigationBarDividerColor = android.graphics.Color.TRANSPARENT
    }
    // A null isDarkMode leaves icon style untouched; the default is true only when the
    // configuration's night bits are not UI_MODE_NIGHT_YES.
    if (isDarkMode != null) {
        val controller = SystemBarController(this, view)
        controller.setLightStatusBars(isDarkMode)
        controller.setLightNavigationBars(isDarkMode)
    }
}

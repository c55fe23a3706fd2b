/*
 * Gives the app's launcher icon as a Drawable, loaded through the package manager.
 */
package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable

object AppIconUtils {
    @JvmStatic
    fun getAppIcon(context: Context): Drawable = context.applicationInfo.loadIcon(context.packageManager)
}

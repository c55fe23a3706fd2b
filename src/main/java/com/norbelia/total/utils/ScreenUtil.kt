package com.norbelia.total.utils

import android.content.Context
import android.content.res.Configuration

object ScreenUtil {
    /** Tablets and other screens of the large size class or wider. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * This rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which
     * is 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The status bar's height in pixels, 0 when the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen.
        return if (id != 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/** Other names the SDK's files use for ScreenUtil. */
typealias ScreenSizeHelper = ScreenUtil
typealias StatusBarHelper = ScreenUtil

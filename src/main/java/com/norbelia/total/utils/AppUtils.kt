/*
 * Holds the Application handed over at startup and reads the app's display label. application must
 * be set by init before it is read.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context

object AppUtils {
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}

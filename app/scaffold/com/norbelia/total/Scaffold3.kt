// TEMPORARY SCAFFOLD (see Scaffold.kt).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.tracker

import android.app.Application
import android.content.Context

object AppTracker {
    fun init(application: Application) {}
    fun reportLaunch() {}
    fun flushOfflinePendingEvents(context: Context) {}
}

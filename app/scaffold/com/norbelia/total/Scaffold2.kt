// TEMPORARY SCAFFOLD (see Scaffold.kt).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.net

import android.app.Application

object AGOkHttpUtils {
    fun syncDomains() {}
}

object JustOneNet {
    fun flushOfflineCrashLogs(application: Application) {}
    fun initAll() {}
}

// Stand-in for Android_CN_OAID's DeviceIdentifier (com.github.gzu-liyujiang:Android_CN_OAID), which Maven Central
// does not serve. The vendors' advertising-id services it asks are not on the JVM host: registering keeps the
// application and no OAID is read.
package com.github.gzuliyujiang.oaid

import android.app.Application

object DeviceIdentifier {
    var application: Application? = null
        private set

    @JvmStatic
    fun register(application: Application) {
        this.application = application
    }
}

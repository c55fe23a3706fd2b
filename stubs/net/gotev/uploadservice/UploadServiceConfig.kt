// Stand-in for android-upload-service 4.x (net.gotev:uploadservice), whose 4.x line Maven Central does not serve:
// the configuration the SDK sets at start.
package net.gotev.uploadservice

import android.app.Application

object UploadServiceConfig {
    lateinit var namespace: String
        private set
    lateinit var defaultNotificationChannel: String
        private set
    var isDebug: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        namespace = context.packageName
        this.defaultNotificationChannel = defaultNotificationChannel
        isDebug = debug
    }
}

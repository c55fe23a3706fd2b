/*
 * Starts the SDK: init hands the application to AppUtils, then passes old log file deletion to
 * CoroutineTask.runIOTask.
 */
package com.norbelia.total

import android.app.Application

import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.CoroutineTask

import unnamed.AppUtils

/**
 * manager sdk
 */
object AGBase {

    lateinit var mContext: Application
    var mDebug = false
    /**
     * init log
     */
    private fun initLog(application: Application) {
        CoroutineTask.runIOTask {
            // Catching Throwable also swallows errors, so a failed deletion never escapes the
            // task.
            try {
                AGFileUtils.deleteOldLogFile(application)
            } catch (e: Throwable) {
                // cleanup of old log files is best-effort
            }
        }
    }

    /**
     * public init
     */
    fun init(application: Application) {
        AppUtils.init(application)
        this.initLog(application)
    }
}

package com.norbelia.total.hander

import android.app.Application
import android.os.Build
import com.norbelia.total.utils.AGFileUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Writes each uncaught exception to a crash log in the SDK's log folder (uploaded later by
 * JustOneNet.flushOfflineCrashLogs), then hands it on to the handler that was installed before.
 */
class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    /**
     * Read once at construction. Create this before installing it as the default handler, so the
     * earlier handler stays next in line.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while writing the log is swallowed, so the exception still reaches the
        // previous handler.
        try {
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            // Named CRASH_PREFIX plus the current time in ms; two crashes in the same ms would
            // write the same file.
            val file = File(AGFileUtils.logDir(application), "$CRASH_PREFIX${System.currentTimeMillis()}.log")
            file.writeText(
                "package=${application.packageName}\nmodel=${Build.MANUFACTURER} ${Build.MODEL}\n" +
                    "sdk=${Build.VERSION.SDK_INT}\nthread=${thread.name}\n\n$trace"
            )
        } catch (ignored: Throwable) {
        }
        // With no previous handler, nothing further is done with the exception here.
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        const val CRASH_PREFIX = "crash_"
    }
}

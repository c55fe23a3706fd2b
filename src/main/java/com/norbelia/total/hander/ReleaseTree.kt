/*
 * Passes warnings and errors to Logcat, using the tag "AnGuo" when none is given and appending any
 * throwable's stack trace.
 */
package com.norbelia.total.hander

import android.util.Log
import timber.log.Timber

/** Release builds log warnings and errors only. */
class ReleaseTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "AnGuo", if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
    }
}

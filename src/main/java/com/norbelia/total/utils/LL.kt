package com.norbelia.total.utils

import android.util.Log
import com.norbelia.total.AGBase

/**
 * SDK logger: debug and info lines only in debug mode, warnings and errors always.
 */
object LL {
    fun d(tag: String, msg: String) {
        if (AGBase.mDebug) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (AGBase.mDebug) Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /**
     * JvmOverloads gives Java callers e(tag, msg) too. A null throwable logs no stack trace.
     */
    @JvmOverloads
    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }
}

/*
 * Passes error messages to LL.e, which logs them in every mode.
 */
package com.norbelia.total.utils

object LogUtils {
    @JvmStatic
    fun logError(tag: String, msg: String) = LL.e(tag, msg)
}

package com.norbelia.total.utils.click

import android.os.SystemClock

object FastClickUtils {
    private const val MIN_INTERVAL_MILLIS = 800L
    private var lastClickTime = 0L

    /** False when the last valid click was less than MIN_INTERVAL_MILLIS ago. */
    fun validClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // All callers share this timestamp, and a rejected click does not restart the 800 ms
        // window.
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MILLIS) return false
        lastClickTime = now
        return true
    }
}

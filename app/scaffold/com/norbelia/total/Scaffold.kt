// TEMPORARY SCAFFOLD: compile-only placeholders so that the start (AnGuo) builds while the issues that own these
// classes are in progress. Each one is deleted when its real class comes into the build. Nothing here may remain.
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

object AGScanUtils {
    fun startScan(activity: FragmentActivity, prompt: String? = null) {}
}

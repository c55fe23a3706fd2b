// TEMPORARY SCAFFOLD (see Scaffold.kt): the VIP page's opener is not in the build yet.
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.utils

import android.app.Activity

object AGPageUtils {
    fun openVip(activity: Activity) {}
}

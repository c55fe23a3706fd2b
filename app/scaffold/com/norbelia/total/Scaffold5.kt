// TEMPORARY SCAFFOLD (see Scaffold.kt).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity

object AGPopupUtils {
    fun exitPop(activity: FragmentActivity) {}
}

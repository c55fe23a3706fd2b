package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity

/** The SDK's popups. */
object AGPopupUtils {
    /** The exit sheet shown when back is pressed on the main screen. */
    fun exitPop(activity: FragmentActivity) {
        // Only forwards; the sheet itself is built by AGDialogXUtils.exitPop.
        AGDialogXUtils.exitPop(activity)
    }
}

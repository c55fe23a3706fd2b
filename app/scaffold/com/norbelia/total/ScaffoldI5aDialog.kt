// TEMPORARY SCAFFOLD (see Scaffold.kt): the exit sheet's owner (dialog/AGDialogXUtils.kt) is not in the build yet.
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity

object AGDialogXUtils {
    fun exitPop(thisActivity: FragmentActivity) {}
}

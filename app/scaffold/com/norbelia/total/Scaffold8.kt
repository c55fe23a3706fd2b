// TEMPORARY SCAFFOLD (see Scaffold.kt): the VIP tips dialog that AGVipUtils opens and the exit sheet that
// AGPopupUtils opens (dialog/AGDialogXUtils.kt, owned by the VIP issue).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

class DialogXWrapper(val dialog: CustomDialog)

object AGDialogXUtils {
    fun exitPop(thisActivity: FragmentActivity): DialogXWrapper = DialogXWrapper(CustomDialog.build())

    fun showOpenVipTipsDialog(
        thisActivity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralTips: String = "",
    ): DialogXWrapper = DialogXWrapper(CustomDialog.build())
}

// TEMPORARY SCAFFOLD (see Scaffold.kt): the listener of the VIP tips dialog (owned by the VIP issue).
package com.norbelia.total.interfacee

import com.norbelia.total.bean.UnLockFunctionMode

interface OpenVipTipsDialogListener {
    fun onOpenVipClick()
    fun onLookADClick()
    fun onDoSomething()
    fun onIsVip()
    fun costIntegralMode(): UnLockFunctionMode
}

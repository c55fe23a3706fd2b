package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.dialog.AGDialogXUtils
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

/** The VIP gate of paid functions. */
object AGVipUtils {
    /** The points that unlock a VIP function once. */
    const val COST_INTEGRAL = 100

    /** VIP only when the server's profile of the signed-in user says so. */
    @JvmStatic
    fun isVip(): Boolean = AGV2UserUtils.isLogin() && AGV2UserUtils.getLoginParams()?.isVip == true

    /**
     * Runs a VIP function: a VIP runs cancelCallback (the function) at once; anyone else gets the VIP tips
     * dialog, where unlocking (becoming VIP, integral, an ad, the trial) runs cancelCallback and going to
     * the VIP purchase runs callback. subject names the function on the integral spending.
     */
    fun vipFunction(
        activity: FragmentActivity,
        requestCode: Int = 0,
        subject: String = "",
        unLockFunction: UnLockFunctionMode = UnLockFunctionMode.All,
        callback: () -> Unit = {},
        cancelCallback: () -> Unit
    ) {
        // VIP is checked at each call, from the token and the stored profile.
        if (isVip()) {
            cancelCallback()
            return
        }
        val listener = object : OpenVipTipsDialogListener {
            override fun onOpenVipClick() {
                AGSettingPageUtils.openVip(activity)
                callback()
            }

            override fun onLookADClick() {}

            // Both onDoSomething and onIsVip count as unlocked and run the function.
            override fun onDoSomething() = cancelCallback()

            override fun onIsVip() = cancelCallback()

            override fun costIntegral(): Int = COST_INTEGRAL

            // 100 points count as 0.1 in money, i.e. 1000 points to one unit.
            override fun integralUnMoney(): Double = COST_INTEGRAL / 1000.0

            override fun costIntegralMode(): UnLockFunctionMode = unLockFunction
        }
        // An empty subject uses the overload without one.
        if (subject.isEmpty()) {
            AGDialogXUtils.showOpenVipTipsDialog(activity, listener)
        } else {
            AGDialogXUtils.showOpenVipTipsDialog(activity, listener, subject)
        }
    }

    /** The VIP privileges ("|"-separated on the server) one a line; "" when there are none. */
    fun formatVipPrivileges(context: Context, privileges: String?): String =
        privileges.orEmpty().split("|").map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
}

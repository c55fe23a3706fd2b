package com.norbelia.total.interfacee

import com.norbelia.total.bean.UnLockFunctionMode

/**
 * The function behind a VIP tips dialog or popup: what becoming VIP, watching an ad or spending points
 * does, and what spending points costs.
 */
interface OpenVipTipsDialogListener {
    /** The user chose to buy VIP. */
    fun onOpenVipClick()

    /** The user chose to watch an ad. */
    fun onLookADClick()

    /** The function is unlocked (points spent, ad watched, trial or VIP): run it. */
    fun onDoSomething()

    /** The user turned out to be VIP already. */
    fun onIsVip()

    /** The points the function costs. */
    fun costIntegral(): Int

    /** What the function costs in money (1000 points a unit); 0 or less: no points offer. */
    fun integralUnMoney(): Double

    /**
     * The UnLockFunctionMode of the points unlock; it is read together with costIntegral.
     */
    fun costIntegralMode(): UnLockFunctionMode
}

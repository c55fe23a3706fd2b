// Stand-in name for the SDK's VIP switch (ExitPopupWindow, CloseAdTips*), joined to what it stands for.
package vip

import com.norbelia.total.AnGuo

/** Whether the app offers VIP: AnGuo.showVip/hideVip. */
object VipConfig {
    /**
     * Read on each call, so it follows later showVip/hideVip.
     */
    fun isEnabled(): Boolean = AnGuo.isShowVip
}

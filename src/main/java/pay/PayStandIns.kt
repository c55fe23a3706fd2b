// Stand-in name for the SDK's VIP purchase switch (OpenVipTipsPopupWindows), joined to what it stands for.
package pay

import com.norbelia.total.AnGuo

/** VIP can be bought where the app offers VIP (AnGuo.showVip/hideVip). */
object PayConfig {
    fun isVipPurchaseEnabled(): Boolean = AnGuo.isShowVip
}

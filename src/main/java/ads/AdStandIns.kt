// Stand-in name for the SDK's ad-free period (ExitPopupWindow, CloseAdTipsPopupWindows); AdManager is in AdManager.kt.
package ads

import com.norbelia.total.utils.AGAds

/** The ad-free period a reward video earns. */
object AdFreeState {
    /**
     * Asks AGAds on every call; nothing is kept here, so the answer follows the period as it
     * starts and ends.
     */
    fun isActive(): Boolean = AGAds.isAdFree()
}

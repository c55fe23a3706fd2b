// Stand-in names for the SDK's ads (ExitPopupWindow, CloseAdTipsPopupWindows), joined to what they stand for.
package ads

import com.norbelia.total.utils.AGAds

typealias AdManager = AGAds

/** The ad-free period a reward video earns. */
object AdFreeState {
    fun isActive(): Boolean = AGAds.isAdFree()
}

// Stand-in names for the SDK's ads (CloseAdTipsDialog, OpenVipTipsPopupWindows), joined to what they stand for.
package ad

import com.norbelia.total.utils.AGAds

/**
 * AdConfig and RewardAdConfig both name AGAds, so calls through either share one object's state.
 */
typealias AdConfig = AGAds
typealias RewardAdConfig = AGAds
typealias AdFreeState = ads.AdFreeState

/** A cap on reward videos: the SDK sets none, so it is never reached. */
object RewardAdLimit {
    /**
     * Always false, so callers never hold back a reward video for a cap.
     */
    fun isReached(): Boolean = false
}

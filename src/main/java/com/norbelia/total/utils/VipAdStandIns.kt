// Helpers that the SDK's ad splash and popups (SplashPangolinActivity, ExitPopupWindow, OpenVipTipsPopupWindows,
// CloseAdTips*) call, each passing on to the SDK's own utilities.
package com.norbelia.total.utils

import android.app.Activity
import com.norbelia.total.bean.AdminParams

/** This app's record on the server, as AnGuoParams keeps it. */
object AdminParamsCache {
    fun getAdminParams(): AdminParams? = AnGuoParams.netWorkParams

    /**
     * A missing record or a null flag both count as disabled.
     */
    fun isIntegralEnabled(): Boolean = AnGuoParams.netWorkParams?.is_integral_enabled == true
}

/** Who sees ads: AGAds and AGVipUtils. */
object AdPolicy {
    fun isVip(): Boolean = AGVipUtils.isVip()

    fun shouldHideAd(): Boolean = AGAds.shouldHideAds()

    /**
     * This gives the same answer as shouldHideAd, since both ask AGAds.
     */
    fun shouldHideAds(): Boolean = AGAds.shouldHideAds()
}

/** Reward videos are not offered to whom no ads are shown. */
object RewardAdSwitch {
    /**
     * This is blocked exactly when AdPolicy hides ads, because both ask AGAds.shouldHideAds.
     */
    fun isBlocked(): Boolean = AGAds.shouldHideAds()
}

/** The pages of the exit menu (as AGDialogXUtils.exitPop has them): my account, share, points; and the splash. */
object ActivityHelper {
    fun openFirstMenuPage(activity: Activity) = AGSettingPageUtils.openAbout(activity)

    fun openThirdMenuPage(activity: Activity) = AGSettingPageUtils.openIntegral(activity)

    /**
     * Skipping only writes a log line, and LL.i prints it only in debug mode.
     */
    fun onSplashSkipped(activity: Activity) = AnalyticsLogger.logEvent("splash_skip", mapOf("activity" to activity.localClassName))
}

object NavigationHelper {
    fun openSecondMenuPage(activity: Activity) = AGSettingPageUtils.shareMyApp(activity)

    fun openBannerPage(activity: Activity) = AGSettingPageUtils.openVip(activity)

    /**
     * This opens the same page as ActivityHelper.openThirdMenuPage.
     */
    fun openIntegral(activity: Activity) = AGSettingPageUtils.openIntegral(activity)
}

/** Events of the ad splash, in the SDK's log. */
object AnalyticsLogger {
    fun logEvent(event: String, params: Map<String, String>) = LL.i("AnalyticsLogger", "$event $params")
}

package com.norbelia.total.utils

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.dialog.CloseAdTipsDialog
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.tencent.mmkv.MMKV

/**
 * The SDK's ads on the ad SDK: the splash, a banner and the reward video. A kind of ad shows only once the app
 * has set its slot id (the ad SDK's code id); VIPs and users in an ad-free period (earned by watching a reward
 * video from the remove-ads offer) see none.
 */
object AGAds {
    private const val TAG = "AGAds"
    private const val KEY_AD_FREE_UNTIL = "ag_ad_free_until"
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, one day. The L makes the value a Long, to
     * add to currentTimeMillis.
     */
    private const val AD_FREE_MILLIS = 24 * 60 * 60 * 1000L

    /** The splash ad's slot; with one, AnGuo.startSplash shows SplashPangolinActivity first. */
    @JvmStatic
    var splashPostId: String = ""

    @JvmStatic
    var bannerPostId: String = ""

    @JvmStatic
    var rewardPostId: String = ""

    /** Whether the app shows ads at all. */
    @JvmStatic
    fun isEnabled(): Boolean = bannerPostId.isNotEmpty() || rewardPostId.isNotEmpty()

    /** Whether an ad-free period is running. */
    @JvmStatic
    fun isAdFree(): Boolean = MMKV.defaultMMKV().decodeLong(KEY_AD_FREE_UNTIL, 0L) > System.currentTimeMillis()

    /** VIPs and users in an ad-free period get no ads. */
    @JvmStatic
    fun shouldHideAds(): Boolean = AGVipUtils.isVip() || isAdFree()

    /** Shows a banner in [container]; it stays empty when there is no ad to show. */
    fun showAd(activity: Activity, container: ViewGroup) {
        // The old banner is removed first, so a hidden or failed ad leaves the container empty.
        // The VIP and ad-free check runs on each call.
        container.removeAllViews()
        if (bannerPostId.isEmpty() || shouldHideAds()) return
        val adSlot = AdSlot.Builder().setCodeId(bannerPostId)
            .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(activity).toFloat(), 0f).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LL.w(TAG, "no banner: $code $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                val ad = ads?.firstOrNull() ?: return
                // The container is cleared again, since two loads for the same container could
                // both arrive.
                container.removeAllViews()
                container.addView(ad.expressAdView)
                ad.render()
            }
        })
    }

    /** Plays a reward video; [onReward] runs once the user has earned the reward. */
    fun showRewardAD(activity: Activity, onReward: () -> Unit) {
        // Unlike the banner, the reward video is not held back by VIP or an ad-free period.
        if (rewardPostId.isEmpty()) {
            Toaster.show(R.string.ad_not_available)
            return
        }
        val adSlot = AdSlot.Builder().setCodeId(rewardPostId).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LL.w(TAG, "no reward video: $code $message")
                Toaster.show(R.string.ad_not_available)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onRewardArrived(rewardValid: Boolean) {
                        // The reward counts only when the ad SDK marks it valid. Closing the video
                        // before that grants nothing.
                        if (rewardValid) onReward()
                    }

                    override fun onAdClose() {}
                })
                ad.showRewardVideoAd(activity)
            }
        })
    }

    /** The VIP page, to be rid of ads for good. */
    fun openVip(activity: Activity) = AGPageUtils.openVip(activity)

    /** The remove-ads offer: VIP, or a reward video for a day without ads. */
    fun openAd(activity: FragmentActivity) {
        val dialog = CloseAdTipsDialog()
        dialog.listener = object : CloseAdTipsDialogListener {
            override fun onOpenVipClick() = openVip(activity)

            override fun onOpenVipAndLookAdClick() = showRewardAD(activity) {
                // The day counts from when the reward arrives. A second reward restarts the day
                // rather than adding one.
                MMKV.defaultMMKV().encode(KEY_AD_FREE_UNTIL, System.currentTimeMillis() + AD_FREE_MILLIS)
            }
        }
        dialog.show(activity.supportFragmentManager, TAG)
    }
}

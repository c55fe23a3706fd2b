/*
 * Shows a splash ad and then opens the activity whose class name arrives in the intent. onCreate
 * reads the extras, wires the skip button, and either launches at once (no ad code or ads hidden)
 * or loads the ad. Load failure, ad close, skip and returning after a stop all lead to
 * launchMainActivity, whose launched flag allows a single start.
 */
package com.norbelia.total.pangolin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivitySplashPangolinBinding
import com.norbelia.total.utils.ActivityHelper
import com.norbelia.total.utils.AdPolicy
import com.norbelia.total.utils.AnalyticsLogger
import com.norbelia.total.utils.ScreenSizeHelper
import com.norbelia.total.utils.StatusBarHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import views.ViewHelper

class SplashPangolinActivity : AGBaseBindingActivity<ActivitySplashPangolinBinding>(ActivitySplashPangolinBinding::inflate) {

    private val binding get() = mBinding
    /**
     * Ad code id from the "post_id" extra; null or empty skips the ad in onCreate.
     */
    private var postId: String? = ""

    /**
     * Set by readIntentExtras, which must run before any path reaches launchMainActivity.
     */
    lateinit var mainActivity: Class<*>

    private val pendingItems: MutableList<Any?> = ArrayList()

    /**
     * Becomes true once the activity is stopped, for example when an ad click opens another
     * screen; onResume then ends the splash.
     */
    private var wasStopped = false
    private var launched = false

    lateinit var adNativeLoader: TTAdNative

    private fun launchMainActivity() {
        // Several callbacks can arrive here; the flag lets only the first start mainActivity and
        // finish.
        if (launched) return
        launched = true
        startActivity(Intent(this, mainActivity))
        finish()
    }

    /**
     * 绑定跳过按钮
     */
    private fun bindSkipButton() {
        binding.skipView.setOnClickListener(this::onSkipClicked)
    }

    /**
     * Launches before notifying ActivityHelper; a skip after launch still sends the notification
     * but starts nothing.
     */
    private fun onSkipClicked(view: View?) {
        launchMainActivity()
        ActivityHelper.onSplashSkipped(this)
    }

    private fun readIntentExtras() {
        // Extras are required; a missing bundle throws here, before any ad request.
        val extras: Bundle = intent.extras!!
        postId = extras.getString("post_id")
        val className = intent.getStringExtra("main_activity_name")
        // The extra must hold a fully qualified activity class name; null is passed on as an empty
        // name.
        mainActivity = Class.forName(className ?: "")
    }

    /**
     * Load timeout in milliseconds handed to loadSplashAd.
     */
    private val timeoutMillis: Int = 8000
    private fun loadSplashAd() {
        val screenWidth = ScreenSizeHelper.getScreenWidth(this)
        // Adds the status bar height to match the FullScreen mode below, e.g. 2340 + 80 gives a
        // requested height of 2420 px.
        val screenHeight = ScreenSizeHelper.getScreenHeight(this) + StatusBarHelper.getStatusBarHeight(this)
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot = AdSlot.Builder().
        setCodeId(postId).
        setExpressViewAcceptedSize(screenWidth.toFloat(), screenHeight.toFloat()).
        build()
        adNativeLoader.loadSplashAd(adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(e: CSJAdError?) {
                    val map = hashMapOf(
                        "code" to e?.code.toString(),
                        "msg" to e?.msg.toString()
                    )
                    // A load failure goes straight to the main activity.
                    launchMainActivity()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}
                override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
                    val map = hashMapOf(
                        "code" to e?.code.toString(),
                        "msg" to e?.msg.toString()
                    )
                    // A render failure only logs code and msg; the user leaves by skipping or by
                    // resuming after a stop.
                    AnalyticsLogger.logEvent("开屏渲染失败", map)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    // The ad is attached only once rendering succeeds, not on load success.
                    showSplashAd(ad)
                }

                private fun showSplashAd(ad: CSJSplashAd?) {
                    if (ad != null) {
                        ad.setSplashAdListener(
                            object : CSJSplashAd.SplashAdListener {
                                override fun onSplashAdShow(ad: CSJSplashAd) {}
                                override fun onSplashAdClick(ad: CSJSplashAd) {}
                                override fun onSplashAdClose(ad: CSJSplashAd, clickExtra: Int) {
                                    // Closing the ad hands off to the main activity; clickExtra is
                                    // ignored.
                                    launchMainActivity()
                                }
                            })
                        val view: View = ad.splashView
                        // A View can have only one parent, so it is detached first or addView
                        // would throw.
                        ViewHelper.removeFromParent(view)
                        binding.splashContainer.removeAllViews()
                        binding.splashContainer.addView(view)
                    }
                }
            },
            timeoutMillis
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first so postId and mainActivity are set before the checks below.
        readIntentExtras()
        bindSkipButton()
        if (postId.isNullOrEmpty() || AdPolicy.shouldHideAds()) {
            launchMainActivity()
            return
        }
       loadSplashAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        // Runs before super.onResume: coming back after a stop ends the splash rather than
        // resuming the ad.
        if (wasStopped) launchMainActivity()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }
}

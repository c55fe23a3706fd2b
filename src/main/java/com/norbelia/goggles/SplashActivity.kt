package com.norbelia.goggles

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.base.AGSplashActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's launcher: the SDK's splash (name and growing icon), then, once its animation has run,
 * the SDK's start: the privacy agreement until the user has agreed, the main screen after that.
 */
class SplashActivity : AGSplashActivity() {

    /**
     * FullScreen for the splash, where the other screens use JustStatusBar.
     */
    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to lifecycleScope, so leaving before the delay ends cancels the start and no main
        // screen opens.
        lifecycleScope.launch {
            delay(SPLASH_MILLIS)
            AnGuo.startSplash(this@SplashActivity, MainActivity::class.java)
        }
    }

    companion object {
        /** AGSplashActivity's animation length. */
        const val SPLASH_MILLIS = 5000L
    }
}

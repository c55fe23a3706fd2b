package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.activity.ui.screen.PolicyAgreementScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AppUtils
import com.tencent.mmkv.MMKV

/**
 * Shown by AnGuo.startMain until the user agrees to the privacy policy. Agreeing records the
 * consent, starts the SDK (AnGuo.initSdk, which ran nothing before) and opens the main page;
 * disagreeing closes the app's screen and leaves the SDK unstarted.
 */
class PolicyAgreementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // Disagreeing only calls finish: nothing is stored, so this page shows again on
                // the next launch.
                PolicyAgreementScreen(AppUtils.getAppName(this), ::agree, ::finish)
            }
        }
    }

    private fun agree() {
        // Stored before initSdk, so the consent counts even if starting the SDK fails afterwards.
        MMKV.defaultMMKV().encode("agree_privacy", true)
        // The SDK starts here only after consent, and with the application, so it holds no
        // reference to this finishing activity.
        AnGuo.initSdk(application)
        startActivity(Intent(this, AnGuo.getMainActivity()))
        // finish after startActivity, so back from the main page does not return here.
        finish()
    }
}

/*
 * Shows the personalized settings page under the SDK's theme; the page takes no arguments and this
 * activity keeps no state, so all it shows comes from the page.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose

/** Personalized settings (AGSettingPageUtils.openPersonalizedSetting, from account and security). */
class AGPersonalizedSettingActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                AGPersonalizedSettingScreen()
            }
        }
    }
}

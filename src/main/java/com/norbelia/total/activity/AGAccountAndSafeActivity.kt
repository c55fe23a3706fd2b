/*
 * Shows the account and security page as Compose content under the SDK's theme, passing it two
 * view models and this activity.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AccountAndSafeScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The host of AccountAndSafeScreen: account and security settings. */
@AndroidEntryPoint(AGBaseActivity::class)
class AGAccountAndSafeActivity : Hilt_AGAccountAndSafeActivity() {
    /**
     * Both view models are created lazily on first read inside setContent, and live in this
     * activity's store across configuration changes.
     */
    private val model: AccountAndSafeViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                AccountAndSafeScreen(model, userViewModel, this)
            }
        }
    }
}

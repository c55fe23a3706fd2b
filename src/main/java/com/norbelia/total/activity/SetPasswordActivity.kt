/*
 * Shows the first-password page under the SDK's theme with the account and security view model,
 * the same view model type that backs the change-password page.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.SetPasswordScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Sets a first password for a user who signed in without one (by code or WeChat). */
@AndroidEntryPoint(AGBaseActivity::class)
class SetPasswordActivity : Hilt_SetPasswordActivity() {
    private val model: AccountAndSafeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // The page closes this activity through the bound ::finish reference, and no
                // result is set for the caller.
                SetPasswordScreen(model, ::finish)
            }
        }
    }
}

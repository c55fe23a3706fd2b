/*
 * Shows the password-change page under the SDK's theme with the account and security view model,
 * and gives the page a way to close the screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.ChangePasswordScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Changes the password of a user who has one. */
@AndroidEntryPoint(AGBaseActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {
    private val model: AccountAndSafeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // The page closes this activity through the bound ::finish reference, and no
                // result is set for the caller.
                ChangePasswordScreen(model, ::finish)
            }
        }
    }
}

/*
 * Shows the password-reset page under the SDK's theme, passing it the reset view model, the user
 * view model and this activity itself.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.ForgotPasswordScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ForgotPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Resets the password with a code sent to the user's phone. */
@AndroidEntryPoint(AGBaseActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
    /**
     * Both view models are created lazily on first read inside setContent and are kept in this
     * activity's store across configuration changes.
     */
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                ForgotPasswordScreen(forgotPasswordViewModel, userViewModel, this)
            }
        }
    }
}

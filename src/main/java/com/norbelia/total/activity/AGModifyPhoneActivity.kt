/*
 * Shows the phone-number change page under the SDK's theme, with its own view model and the user
 * view model, and gives the page a way to close the screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGModifyPhoneScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Changes the signed-in user's phone number. */
@AndroidEntryPoint(AGBaseActivity::class)
class AGModifyPhoneActivity : Hilt_AGModifyPhoneActivity() {
    private val viewModel: AGModifyPhoneViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // The page closes this activity by calling the bound ::finish reference, and the
                // activity sets no result before finishing.
                AGModifyPhoneScreen(viewModel, userViewModel, ::finish)
            }
        }
    }
}

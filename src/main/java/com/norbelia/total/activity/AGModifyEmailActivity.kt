/*
 * Shows the email-change page under the SDK's theme, with its own view model and the user view
 * model, and gives the page a way to close the screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGModifyEmailScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Changes the signed-in user's email address. */
@AndroidEntryPoint(AGBaseActivity::class)
class AGModifyEmailActivity : Hilt_AGModifyEmailActivity() {
    private val viewModel: AGModifyEmailViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // The page closes this activity by calling the bound ::finish reference, and the
                // activity sets no result before finishing.
                AGModifyEmailScreen(viewModel, userViewModel, ::finish)
            }
        }
    }
}

/*
 * Reuses NewPasswordForm. Once the password is valid it calls changePassword; on success it shows
 * a toast, reloads the user info through JustOneNet and then calls onFinish.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.runtime.Composable
import com.norbelia.total.R
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.viewmodel.AccountAndSafeViewModel

/** Changes the password: the new one twice, then submit. */
@Composable
fun ChangePasswordScreen(model: AccountAndSafeViewModel, onFinish: () -> Unit) {
    NewPasswordForm(R.string.change_password, R.string.submit) { password ->
        model.changePassword(password) {
            showToast(R.string.change_password_success)
            JustOneNet.initUserInfo { onFinish() }
        }
    }
}

/*
 * Collects an email and a code in the shared AccountCodeForm, keeping the email, code and
 * countdown in remembered Compose state inside bottomContent. Send asks the login view model for a
 * bind_email code and, once it is sent, starts a 60-second countdown that disables the send
 * button. Submit hands both fields to bindEmail, which calls the user API directly and, on
 * success, reloads the user info before the caller's onSuccess runs.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.AGLoginViewModel
import kotlinx.coroutines.launch

/** Binds an email address to the signed-in user: a code to the address, then bind. */
class AGBindEmailBottomSheetDialog(private val onSuccess: () -> Unit) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Used when the framework recreates the sheet; the callback then does nothing.
     */
    constructor() : this({})

    private val agLoginViewModel: AGLoginViewModel by activityViewModels()

    /**
     * The email is trimmed on every change, so spaces never stay in the field. The empty
     * deliveryChannel keeps AccountCodeForm's channel banner hidden for this sheet.
     */
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            var email by remember { mutableStateOf("") }
            var code by remember { mutableStateOf("") }
            var countdown by remember { mutableIntStateOf(0) }
            AccountCodeForm(
                title = R.string.bind_email,
                accountHint = R.string.please_input_your_email,
                accountKeyboard = KeyboardType.Email,
                account = email,
                onAccountChange = { email = it.trim() },
                code = code,
                onCodeChange = { code = it },
                countdown = countdown,
                deliveryChannel = "",
                onSend = {
                    agLoginViewModel.sendEmailCode(email, "bind_email", {
                        Toaster.show(R.string.send_email_code_success)
                        // Each tick writes the seconds left into countdown, e.g. 60, 59, 58;
                        // onFinish sets it to 0, which re-enables the send button.
                        agLoginViewModel.countDownCoroutines(60, onTick = { countdown = it }, onFinish = { countdown = 0 })
                    })
                },
                submitText = R.string.bind_now,
                onSubmit = { bindEmail(email, code) }
            )
        }

    private fun bindEmail(email: String, code: String) {
        lifecycleScope.launch {
            // A thrown call shows the generic network toast and leaves the sheet open, so the user
            // can submit again.
            val response = try {
                BaseApi.v2UserAPi.bindEmail(mapOf("email" to email, "code" to code))
            } catch (e: Exception) {
                Toaster.show(R.string.network_error_tip)
                return@launch
            }
            // A reply the server refused shows the server's own message, and the sheet likewise
            // stays open.
            if (!response.isSuccess) {
                Toaster.show(response.message)
                return@launch
            }
            Toaster.show(R.string.bind_success)
            // onSuccess runs only after the user info reload finishes, which may be after the
            // dismiss on the next line.
            JustOneNet.initUserInfo { onSuccess() }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "AGBindEmailBottomSheetDialog"
    }
}

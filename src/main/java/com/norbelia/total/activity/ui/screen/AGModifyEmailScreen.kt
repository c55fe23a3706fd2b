/*
 * Drives the email change in three steps: type the new address, send a code to it, then submit the
 * address and the code. The text fields and the codeSent flag live in remembered local state. The
 * request state, the current user and the resend countdown come from AGModifyEmailViewModel as
 * flows. A LaunchedEffect reacts to each new request state with a toast and then shows the code
 * field, resets an error, or on success reloads the user through AGUserViewModel before calling
 * onFinish.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState

/** Changes the bound email: the new address, a code sent to it, then submit. */
@Composable
fun AGModifyEmailScreen(
    viewModel: AGModifyEmailViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit,
) {
    var email by remember { mutableStateOf("") }
    var verifyCode by remember { mutableStateOf("") }
    val modificationState by viewModel.modificationState.collectAsState()
    val userInfo by viewModel.userInfo.collectAsState()
    val countdown by viewModel.countdown.collectAsState()
    // Set when the first code is sent and never cleared, so the code field stays visible after
    // later errors.
    var codeSent by remember { mutableStateOf(false) }

    // Keyed on the state, so the effect runs again only when the collected value differs from the
    // last one; an equal state twice in a row does not toast twice.
    LaunchedEffect(modificationState) {
        when (val s = modificationState) {
            is ModificationState.CodeSent -> {
                codeSent = true
                showToast(R.string.send_email_code_success)
            }
            is ModificationState.Success -> {
                showToast(R.string.email_modified_successfully)
                // onFinish waits until the user record has been fetched again through
                // AGUserViewModel.
                userInfoViewModel.getUserInfo { onFinish() }
            }
            is ModificationState.Error -> {
                showToast(s.messageId)
                // The state is reset after the toast, so a repeat of the same error counts as a
                // change and toasts again.
                viewModel.resetModificationState()
            }
            is ModificationState.ErrorStrMsg -> {
                showToast(s.message)
                viewModel.resetModificationState()
            }
            else -> {}
        }
    }

    // The current email shows only when the user value is an AGV2UserInfo; otherwise the form
    // starts with the new-address field.
    AGBack(R.string.modify_email, content = {
        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            (userInfo as? AGV2UserInfo)?.let { info ->
                Text(stringResource(R.string.current_email), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(info.email, fontSize = 20.sp, modifier = Modifier.padding(vertical = 8.dp))
            }
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.new_email)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            // The send button appears only once the field holds non-blank text. The address is
            // trimmed before sending, and no format check is made here.
            AnimatedVisibility(visible = email.isNotBlank()) {
                // Disabled while the countdown runs or a request is loading; for example, a
                // countdown of 42 shows the resend text with 42 in it.
                Button(
                    onClick = { viewModel.sendEmailCode(email.trim()) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = countdown == 0 && modificationState !is ModificationState.Loading
                ) {
                    Text(
                        if (countdown > 0) stringResource(R.string.resend_in_seconds, countdown)
                        else stringResource(R.string.send_code)
                    )
                }
            }
            // The code field and the submit button appear once a CodeSent state has been seen.
            AnimatedVisibility(visible = codeSent) {
                Column {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = verifyCode,
                        onValueChange = { verifyCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.please_input_verity_code)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    Spacer(Modifier.height(16.dp))
                    // Submit trims the email but sends the code as typed.
                    Button(
                        onClick = { viewModel.modifyEmail(email.trim(), verifyCode) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = modificationState !is ModificationState.Loading
                    ) {
                        Text(stringResource(R.string.submit))
                    }
                }
            }
            // The spinner shows under the form for any Loading state, whether the request sends
            // the code or submits the change.
            if (modificationState is ModificationState.Loading) {
                CircularProgressIndicator(Modifier.padding(top = 16.dp))
            }
        }
    })
}

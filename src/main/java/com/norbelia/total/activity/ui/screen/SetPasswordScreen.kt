/*
 * SetPasswordScreen and ChangePasswordScreen both build on NewPasswordForm, which holds the two
 * password fields and checks them before handing the password on. SetPasswordScreen calls
 * setPassword; once that succeeds it shows a toast, reloads the user info and only then calls
 * onFinish. The form checks for a match first and for length second, so a mismatch is reported
 * even when both entries are short.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.viewmodel.AccountAndSafeViewModel

/** Sets a first password: the new one twice, then confirm. */
@Composable
fun SetPasswordScreen(model: AccountAndSafeViewModel, onFinish: () -> Unit) {
    NewPasswordForm(R.string.set_password, R.string.confirm) { password ->
        model.setPassword(password) {
            showToast(R.string.set_password_success)
            // onFinish runs inside initUserInfo's callback, so whatever comes next starts only
            // after the user info has been reloaded.
            JustOneNet.initUserInfo { onFinish() }
        }
    }
}

/** A new password and its confirmation; [onSubmit] gets it once both match and it is long enough. */
@Composable
internal fun NewPasswordForm(title: Int, submitText: Int, onSubmit: (String) -> Unit) {
    // The typed text lives only in remembered state and both fields start empty. Neither value is
    // kept across a configuration change.
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    AGBack(title, content = {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // PasswordVisualTransformation masks what is typed, and KeyboardType.Password asks the
            // keyboard for a password layout.
            OutlinedTextField(
                value = newPassword,
                onValueChange = { newPassword = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.new_password)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.confirm_new_password)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.password_min_6_char), style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(16.dp))
            // When a check fails, a toast is shown, onSubmit is not called and both fields keep
            // their text.
            Button(
                onClick = {
                    when {
                        // Order matters here. With "abc" and "abd" the user sees the mismatch
                        // message; with "abc" typed twice the user sees the too-short message.
                        newPassword != confirmPassword -> showToast(R.string.passwords_do_not_match)
                        // The minimum is 6 UTF-16 chars: "12345" typed twice fails and "123456"
                        // typed twice passes. The hint from password_min_6_char should match this
                        // number.
                        newPassword.length < 6 -> showToast(R.string.password_too_short)
                        else -> onSubmit(newPassword)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(submitText))
            }
        }
    })
}

/*
 * Holds the phone-and-code form shared by the bind sheets. PhoneCodeForm owns the state (phone,
 * code, countdown, delivery channel) and the send logic. It passes plain values and callbacks to
 * AccountCodeForm, which only draws them; the email sheet calls AccountCodeForm directly with its
 * own state. A successful send fills the channel and starts a 60-second countdown, and submit
 * hands the current fields to the caller, which makes its own server call.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner
import com.norbelia.total.utils.RegularUtils
import com.norbelia.total.viewmodel.AGLoginViewModel

/**
 * The phone step of the bind sheets: a [codeType] code to the phone (through WeChat first, where the phone's user
 * follows the official account), its countdown and channel, then [onSubmit] with the phone and the code.
 */
@Composable
internal fun PhoneCodeForm(
    agLoginViewModel: AGLoginViewModel,
    title: Int,
    codeType: String,
    submitText: Int,
    onSubmit: (phone: String, code: String) -> Unit,
) {
    // Remembered in this composition, so all four values start over when the sheet's view is
    // composed anew.
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var countdown by remember { mutableIntStateOf(0) }
    // Empty until a send succeeds; once set, the form shows which channel the code went through.
    var channel by remember { mutableStateOf("") }
    AccountCodeForm(
        title = title,
        accountHint = R.string.please_input_your_phone,
        accountKeyboard = KeyboardType.Phone,
        account = phone,
        onAccountChange = { phone = it.trim() },
        code = code,
        onCodeChange = { code = it },
        countdown = countdown,
        deliveryChannel = channel,
        onSend = {
            if (!RegularUtils.validatePhone(phone)) {
                // A phone that RegularUtils rejects never reaches the server; only the toast
                // shows, and no countdown starts.
                Toaster.show(R.string.please_input_correct_phone)
            } else {
                // codeType tells the server what the code is for ("login" or "bind_phone" in these
                // sheets); the callback's second argument is not used here.
                agLoginViewModel.sendPhoneCodePriorityWeChat(phone, agLoginViewModel.areaCode.value, codeType, false, { deliveryChannel, _ ->
                    channel = deliveryChannel
                    // While countdown is above 0 the send button stays disabled and shows the
                    // seconds left, e.g. "42s".
                    agLoginViewModel.countDownCoroutines(60, onTick = { countdown = it }, onFinish = { countdown = 0 })
                })
            }
        },
        submitText = submitText,
        onSubmit = { onSubmit(phone, code) }
    )
}

/**
 * The form of the bind sheets: an account (phone or email) with a send-code button, the code, the
 * channel the code went through, and the submit button.
 */
@Composable
internal fun AccountCodeForm(
    title: Int,
    accountHint: Int,
    accountKeyboard: KeyboardType,
    account: String,
    onAccountChange: (String) -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
    countdown: Int,
    deliveryChannel: String,
    onSend: () -> Unit,
    submitText: Int,
    onSubmit: () -> Unit,
) {
    // Holds no state of its own: every value comes from the caller, and every edit goes back
    // through the callbacks. A field changes only when the caller writes its state.
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(stringResource(title), fontSize = 18.sp)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = account,
            onValueChange = onAccountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(accountHint)) },
            keyboardOptions = KeyboardOptions(keyboardType = accountKeyboard),
            singleLine = true
        )
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the code field all the width the send button leaves in the row.
            OutlinedTextField(
                value = code,
                onValueChange = onCodeChange,
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.please_input_verity_code)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Spacer(Modifier.width(8.dp))
            // Enabled only at countdown 0, so no second code can be requested while a countdown
            // runs.
            Button(
                onClick = onSend,
                enabled = countdown == 0,
                colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647, contentColor = COLOR_WHITE)
            ) {
                Text(if (countdown > 0) "${countdown}s" else stringResource(R.string.send))
            }
        }
        // The banner appears only once a channel is known; an empty string hides it.
        if (deliveryChannel.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            AGVerifyCodeDeliveryBanner(deliveryChannel)
        }
        Spacer(Modifier.height(16.dp))
        // Submit is never disabled; any check of the fields is left to onSubmit.
        Button(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647)
        ) {
            Text(stringResource(submitText), color = COLOR_WHITE, fontSize = 18.sp)
        }
        Spacer(Modifier.height(16.dp))
    }
}

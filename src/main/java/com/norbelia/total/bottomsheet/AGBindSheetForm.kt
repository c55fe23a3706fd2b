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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner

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
            OutlinedTextField(
                value = code,
                onValueChange = onCodeChange,
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.please_input_verity_code)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = onSend,
                enabled = countdown == 0,
                colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647, contentColor = COLOR_WHITE)
            ) {
                Text(if (countdown > 0) "${countdown}s" else stringResource(R.string.send))
            }
        }
        if (deliveryChannel.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            AGVerifyCodeDeliveryBanner(deliveryChannel)
        }
        Spacer(Modifier.height(16.dp))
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

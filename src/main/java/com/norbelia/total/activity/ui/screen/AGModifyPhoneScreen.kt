/*
 * Lets the user enter an area code and a new phone number, ask the view model to send a
 * verification code, and then submit the number and code to change the account's phone. The typed
 * fields and the codeSent flag are kept in local remembered state. The view model's
 * modificationState, userInfo, countdown and lastDeliveryChannel values decide what is shown and
 * which buttons are enabled. A LaunchedEffect keyed on modificationState turns each state change
 * into a toast. On success it refreshes user info through userInfoViewModel before calling
 * onFinish.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState

@Composable
fun AGModifyPhoneScreen(
    viewModel: AGModifyPhoneViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit,
) {
    var phone by remember { mutableStateOf("") }
    var verifyCode by remember { mutableStateOf("") }
    // The area code defaults to "86" and can be edited, but only sendVerificationCode receives it;
    // modifyPhoneNumber is given the phone and the code alone.
    var areaCode by remember { mutableStateOf("86") }
    val modificationState by viewModel.modificationState.collectAsState()
    val userInfo by viewModel.userInfo.collectAsState()
    val countdown by viewModel.countdown.collectAsState()
    val lastDeliveryChannel by viewModel.lastDeliveryChannel.collectAsState()
    // Set once CodeSent arrives and never cleared here, so the code field stays visible after
    // later errors and state resets.
    var codeSent by remember { mutableStateOf(false) }

    // The effect restarts whenever modificationState changes. lastDeliveryChannel is read, not
    // keyed, so the toast uses whatever channel value is current when CodeSent is observed.
    LaunchedEffect(modificationState) {
        when (val s = modificationState) {
            is ModificationState.CodeSent -> {
                codeSent = true
                // Only the exact value "wechat_mp" picks the WeChat notice; any other channel,
                // including an empty one, shows the SMS success toast.
                if (lastDeliveryChannel == "wechat_mp") {
                    showToast(R.string.wechat_code_sent_to_mp_notice)
                } else {
                    showToast(R.string.send_sms_success)
                }
            }
            is ModificationState.Success -> {
                showToast(R.string.phone_modified_successfully)
                // onFinish runs only inside the getUserInfo callback, so leaving the screen waits
                // until the user info refresh completes.
                userInfoViewModel.getUserInfo {
                    onFinish()
                }
            }
            is ModificationState.Error -> {
                showToast(s.messageId)
                // 清理状态
                viewModel.resetModificationState()
            }
            is ModificationState.ErrorStrMsg -> {
                showToast(s.message)
                // The state is reset after the toast, as in the Error branch, so a later error can
                // register as a new key even if its message is the same.
                viewModel.resetModificationState()
            }
            else -> {}
        }
    }

    AGBack(R.string.modify_phone, content = { scope ->
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The current number block is skipped entirely while userInfo is still null.
            userInfo?.let { info ->
                Text(
                    text = stringResource(id = R.string.current_phone_number),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = info.formatPhone,
                    fontSize = 20.sp,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // With weights 1f and 2f, the area code field takes one third of the row and the
                // phone field two thirds.
                OutlinedTextField(
                    value = areaCode,
                    onValueChange = { areaCode = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = stringResource(id = R.string.area_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )

                Spacer(modifier = Modifier.width(8.dp))

                OutlinedTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    modifier = Modifier.weight(2f),
                    label = { Text(text = stringResource(id = R.string.new_phone_number)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The send button appears as soon as the phone field has any non-blank character; the
            // area code is not checked.
            AnimatedVisibility(visible = phone.isNotBlank()) {
                // The button is disabled while a countdown is running or a request is loading. For
                // example, with countdown 42 it shows the resend text formatted with 42 and cannot
                // be pressed until the countdown reaches 0.
                Button(
                    onClick = {
                        viewModel.sendVerificationCode(phone, areaCode)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = countdown == 0 && modificationState !is ModificationState.Loading
                ) {
                    if (countdown > 0) {
                        Text(
                            text = stringResource(
                                id = R.string.resend_in_seconds,
                                countdown
                            )
                        )
                    } else {
                        Text(text = stringResource(id = R.string.send_code))
                    }
                }
            }

            AnimatedVisibility(visible = codeSent) {
                Column {
                    // The delivery banner is shown only once a non-empty channel is known.
                    if (lastDeliveryChannel.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        AGVerifyCodeDeliveryBanner(lastDeliveryChannel)
                    }

                    Spacer(modifier = Modifier.height(8.dp))


                    OutlinedTextField(
                        value = verifyCode,
                        onValueChange = { verifyCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(id = R.string.verify_code)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Submission is gated only on the Loading state, not on verifyCode being
                    // filled in.
                    Button(
                        onClick = {
                            viewModel.modifyPhoneNumber(phone, verifyCode)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = modificationState !is ModificationState.Loading
                    ) {
                        Text(
                            text = stringResource(id = R.string.submit)
                        )
                    }
                }
            }
            // The spinner sits below the form while loading, and both buttons are disabled during
            // that time.
            if (modificationState is ModificationState.Loading) {
                CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
            }
        }
    })
}

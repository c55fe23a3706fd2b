/*
 * Builds a Compose screen for resetting a password with a verification code. Remembered local
 * state holds the phone, the code, both password fields, a shared visibility flag, the delivery
 * channel and a countdown. The send button checks the phone and asks ForgotPasswordViewModel to
 * send a code; its callback stores the channel, shows a toast and starts a 60-second countdown
 * that keeps the button disabled. Submit checks the inputs before calling forgetPassword, whose
 * success callback shows a toast and finishes the host activity. The number shown on screen comes
 * from AGUserViewModel, but the code request uses the login phone from AGV2UserUtils.
 */
package com.norbelia.total.activity.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ForgotPasswordViewModel

import unnamed.ToastUtil
import unnamed.showMessage
import unnamed.showMessageRes

@Composable
fun ForgotPasswordScreen(
    forgotPasswordViewModel: ForgotPasswordViewModel,
    agUserViewModel: AGUserViewModel,
    activity: Activity
) {
    // Seeded once from getLoginPhone and kept across recompositions; no field on this screen edits
    // it, so every send request uses this value.
    val phone = remember { mutableStateOf(AGV2UserUtils.getLoginPhone()) }
    val code = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }
    // An empty string means no code has been sent yet; it hides the delivery banner until a send
    // callback supplies a channel.
    val deliveryChannel = remember { mutableStateOf("") }
    // Destructured into the current value and its setter; 0 means idle and re-enables the send
    // button, and any positive value is the label shown while the button stays disabled.
    val (countdown, onCountdownChange) = remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Reads the LiveData's current value without observing it, so the phone row appears only if
    // user info is already non-null when this composes.
    val info = agUserViewModel.userLiveData.value
    AGBack(R.string.forget_password, content = {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {


            // 手机号
            if (info != null) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = info.area_code,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = info.phone_number,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }

            // 验证码输入框和发送按钮
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(stringResource(R.string.verification_code)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                )

                // The checks run in order: a phone that fails toLongOrNull (for example "138
                // 0000", which contains a space) shows phone_error; the fixed number shows the
                // super_phone notice; only then is a code requested with the view model's area
                // code and the "reset" purpose.
                Button(
                    onClick = {
                        if (phone.value.toLongOrNull() == null) {
                            ToastUtil.showMessage(context.getString(R.string.phone_error))
                            return@Button
                        }

                        // 内置号码只提示，不发送验证码
                        if (phone.value == "13800000000") {
                            ToastUtil.showMessage(context.getString(R.string.super_phone))
                            return@Button
                        }

                        forgotPasswordViewModel.sendCodePriorityWeChat(
                            phone.value,
                            forgotPasswordViewModel.getAreaCode().value, "reset"
                        ) { channel ->
                            deliveryChannel.value = channel
                            // Only the exact channel "wechat_mp" gets the WeChat notice; any other
                            // channel string, such as "sms", gets the SMS success toast.
                            val toastRes = if (channel == "wechat_mp") {
                                R.string.wechat_code_sent_to_mp_notice
                            } else {
                                R.string.send_sms_success
                            }
                            ToastUtil.showMessage(context.getString(toastRes))
                            // The countdown starts only inside the success callback, so a failed
                            // send leaves the button enabled; onTick writes each remaining second
                            // into countdown, and onFinish sets it back to 0, which re-enables the
                            // button and restores its label.
                            forgotPasswordViewModel.countDownCoroutines(
                                60,
                                onTick = { sec -> onCountdownChange(sec) },
                                onFinish = { onCountdownChange(0) },
                            )
                        }
                    },
                    modifier = Modifier.padding(start = 10.dp),
                    enabled = countdown == 0,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (countdown == 0) COLOR_579647 else COLOR_579647.copy(
                            alpha = 0.5f
                        ),
                        contentColor = Color.White
                    )
                ) {
                    // While countdown is positive the label reads as that number followed by " s"
                    // (for example "42 s"); at 0 it shows the send string.
                    Text(
                        text = if (countdown > 0) "$countdown s" else context.getString(R.string.send),
                        color = COLOR_WHITE,
                        fontSize = 18.sp,
                    )

                }
            }

            // The banner shows only after a send callback has set a non-empty channel, and it then
            // stays visible with the last channel received.
            if (deliveryChannel.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                AGVerifyCodeDeliveryBanner(deliveryChannel.value)
            }

            // 设置密码和确认密码输入框
            Spacer(modifier = Modifier.height(8.dp))
            // Both password fields share showPassword, so tapping the eye icon on either field
            // reveals or masks both together.
            OutlinedTextField(
                value = newPassword.value,
                onValueChange = { newPassword.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.new_password)) },
                trailingIcon = {
                    IconButton(onClick = { showPassword.value = !showPassword.value }) {
                        // The icon follows the same flag as the visual transformation below:
                        // Visibility while the text is shown, VisibilityOff while it is masked.
                        Icon(
                            imageVector = if (showPassword.value) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = ""
                        )
                    }
                },
                visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
            )


            Spacer(modifier = Modifier.height(8.dp))
            // Must match newPassword exactly, including case and spaces, or submit stops at the
            // mismatch check.
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.confirm_new_password)) },
                trailingIcon = {
                    IconButton(onClick = { showPassword.value = !showPassword.value }) {
                        Icon(
                            imageVector = if (showPassword.value) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = ""
                        )
                    }
                },
                visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(), // Set the visual transformation based on the state
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
            )

            // Only a hint; the six-character rule is enforced separately by the length check in
            // the submit handler.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.password_min_6_char),
                style = MaterialTheme.typography.bodySmall,
            )


            // 提交按钮
            Spacer(modifier = Modifier.height(16.dp))
            // Mismatch is checked before length, so "abc" and "abcd" give passwords_do_not_match.
            // Only equal passwords reach the length check, which rejects a code shorter than 4 or
            // a password shorter than 6 with one shared message; for example code "123" with
            // password "123456" still gets password_too_short.
            Button(onClick = {
                if (newPassword.value != confirmPassword.value) {
                    ToastUtil.showMessageRes(R.string.passwords_do_not_match)
                    return@Button
                }
                if (code.value.length < 4 || newPassword.value.length < 6) {
                    ToastUtil.showMessageRes(R.string.password_too_short)
                    return@Button
                }
                forgotPasswordViewModel.forgetPassword(
                    code.value,
                    newPassword.value,
                ) {
                    // Runs only from the success callback of forgetPassword; finishing the
                    // activity closes this screen, so a failed reset leaves the user here with the
                    // inputs intact.
                    ToastUtil.showMessageRes(R.string.password_reset_success)
                    activity.finish()
                }
            }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit))
            }
        }
    })
}

package com.norbelia.total.bottomsheet

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGScanUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import unnamed.asb
import unnamed.bsb
import unnamed.i2b
import unnamed.k
import unnamed.jj5
import unnamed.rs0
import unnamed.sv4
import unnamed.we2

class AGLoginBottomSheetDialog : AGComposeBottomRightCloseSheetDialog() {

    private fun onPasswordLoginFailed(
        setLoading: (Boolean) -> Unit,
        emailLoginEnabled: Boolean,
        onModeChange: (LoginMode) -> Unit,
        code: Int,
        message: String
    ) {
        // Network callbacks can arrive after the sheet is detached. Bailing out here keeps
        // getString, activity and state updates from running on a dead fragment.
        if (!isAdded) return
        setLoading(false)
        // 未设置密码：提示重置密码（邮箱登录）或切换到短信登录
        val notSet = message.contains("未设置密码") || message.contains("尚未设置密码") || message.contains("password_not_set") || message.contains("not set")
        // The result code is ignored. "Password not set" is recognised only by these Chinese or
        // English phrases in the message, so a reworded server message falls through to the plain
        // toast.
        if (notSet) {
            activity?.let { ctx ->
                if (emailLoginEnabled) {
                    val dlg = MessageDialog.show(
                        ctx.getString(R.string.set_login_password_title),
                        ctx.getString(R.string.email_password_not_set_desc),
                        ctx.getString(R.string.reset_password),
                        ctx.getString(R.string.cancel)
                    )
                    // Returning false from the DialogX button listener lets the dialog close after
                    // the mode switch.
                    dlg.setOkButton { _, _ ->
                        onModeChange(LoginMode.FORGOT_PASSWORD)
                        false
                    }
                } else {
                    val dlg = MessageDialog.show(
                        ctx.getString(R.string.set_login_password_title),
                        ctx.getString(R.string.password_not_set_switch_sms_desc),
                        ctx.getString(R.string.sms_login),
                        ctx.getString(R.string.cancel)
                    )
                    dlg.setOkButton { _, _ ->
                        onModeChange(LoginMode.SMS)
                        false
                    }
                }
            }
        } else {
            i2b.k(message)
        }
    }

    private fun onRegisterSuccess(
        account: String,
        password: String,
        inviteCode: String,
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit
    ) {
        i2b.k(getString(R.string.register_success))
        // A new account is logged in straight away with the same credentials. If that fails, the
        // user lands on the password form with the fields as they are.
        agLoginViewModel.loginByPwd(
            account,
            password,
            inviteCode,
            { if (isAdded) handleLoginSuccessWithPasswordCheck() },
            { code, msg -> onRegisterLoginFailure(setLoading, onModeChange, code, msg) }
        )
    }

    private fun onRegisterLoginFailure(
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit,
        code: Int,
        message: String
    ) {
        if (!isAdded) return
        setLoading(false)
        // The failure message is not shown here. The only visible result is the switch to password
        // mode.
        onModeChange(LoginMode.PASSWORD)
    }

    private fun onLoginErrorNoSwitch(setLoading: (Boolean) -> Unit, code: Int, message: String) {
        if (!isAdded) return
        setLoading(false)
        i2b.k(message)
    }

    private fun onResetPasswordSuccess(
        account: String,
        password: String,
        inviteCode: String,
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit
    ) {
        i2b.k(getString(R.string.reset_password_success_and_please_login))
        // The new password is used right away for login, so a successful reset skips a manual
        // login.
        agLoginViewModel.loginByPwd(
            account,
            password,
            inviteCode,
            { if (isAdded) handleLoginSuccessWithPasswordCheck() },
            { code, msg -> onResetLoginFailure(setLoading, onModeChange, code, msg) }
        )
    }

    private fun onResetLoginFailure(
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit,
        code: Int,
        message: String
    ) {
        if (!isAdded) return
        setLoading(false)
        onModeChange(LoginMode.PASSWORD)
    }

    private fun onResetLoginError(setLoading: (Boolean) -> Unit, code: Int, message: String) {
        if (!isAdded) return
        setLoading(false)
        i2b.k(message)
    }

    // 登录按钮内容：加载中显示进度圈，否则显示文字
    @Composable
    private fun RowScope.LoginButtonContent(loading: Boolean, text: String) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = COLOR_WHITE,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                color = COLOR_WHITE,
                fontSize = 16.sp,
                fontWeight = sv4.b.d(),
            )
        }
    }

    private fun onWechatLoginClick(privacyChecked: MutableState<Boolean>, context: Context) {
        // WeChat login never starts until the privacy box is checked.
        if (!privacyChecked.value) {
            i2b.k(getString(R.string.please_agree_privacy_policy))
            return
        }
        AGLoginUtils.loginWechatNative(context) {
            handleLoginSuccessWithPasswordCheck()
        }
    }

    // 切换到扫码登录
    private fun switchToQrCode(onModeChange: (LoginMode) -> Unit) {
        onModeChange(LoginMode.QR_CODE)
    }

    // 保存二维码并打开微信
    private fun saveQrAndOpenWeChat(qrBitmap: MutableState<Bitmap?>) {
        activity?.let { ctx ->
            AGScanUtils.saveQRCodeAndOpenWeChat(ctx, qrBitmap.value!!)
        }
    }

    // 切换到密码登录
    private fun switchToPassword(onModeChange: (LoginMode) -> Unit) {
        onModeChange(LoginMode.PASSWORD)
    }

    // 登录页切换到注册，其他页面回到密码登录
    private fun switchRegisterMode(mode: LoginMode, onModeChange: (LoginMode) -> Unit) {
        when (mode) {
            // Only the two login forms lead to registration. Register, QR code, forgot-password
            // and any other mode go back to password login.
            LoginMode.PASSWORD, LoginMode.SMS -> {
                onModeChange(LoginMode.REGISTER)
            }

            else -> {
                onModeChange(LoginMode.PASSWORD)
            }
        }
    }

    private fun checkoutAreaCode() {
        // requireActivity throws IllegalStateException if the sheet is not attached.
        agLoginViewModel.checkoutAreaCode(requireActivity())
    }

    // 手机号/邮箱输入变化：号码变化时清空验证码，输入邮箱时从短信登录切换到密码登录
    private fun onPhoneInputChanged(
        numberInput: String,
        setCode: (String) -> Unit,
        setNumber: (String) -> Unit,
        mode: LoginMode,
        onModeChange: (LoginMode) -> Unit,
        value: String
    ) {
        // The code is cleared only when the text really changes, so a repeated identical value
        // keeps an entered code.
        if (value != numberInput) {
            setCode("")
        }
        setNumber(value)
        // An '@' marks an email, which SMS login cannot use.
        if (value.contains('@') && mode == LoginMode.SMS) {
            onModeChange(LoginMode.PASSWORD)
        }
    }

    // 手机号/邮箱输入框装饰：内容为空时显示提示文字
    @Composable
    private fun PhoneInputDecoration(numberInput: String, innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = rs0.a_4.h()) {
            if (numberInput.isEmpty()) {
                Text(
                    text = stringResource(R.string.please_input_phone_or_email),
                    color = we2.b.e(),
                    fontSize = 14.sp
                )
            }
            // The field is composed after the hint, so it draws on top of the placeholder.
            innerTextField()
        }
    }

    private fun clearInput(setValue: (String) -> Unit) {
        setValue("")
    }

    // 密码输入框装饰：内容为空时显示提示文字
    @Composable
    private fun PasswordInputDecoration(passwordInput: String, innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = rs0.a_4.h()) {
            if (passwordInput.isEmpty()) {
                Text(
                    text = stringResource(R.string.please_input_your_password),
                    color = we2.b.e(),
                    fontSize = 14.sp
                )
            }
            innerTextField()
        }
    }

    private fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>) {
        passwordVisible.value = !passwordVisible.value
    }

    @Composable
    private fun PasswordVisibilityIcon(passwordVisible: MutableState<Boolean>) {
        Icon(
            imageVector = if (passwordVisible.value) asb.a(jj5.a.a) else bsb.a(jj5.a.a),
            contentDescription = null,
            tint = we2.b.e()
        )
    }

    // 切换到验证码登录
    private fun switchToSms(onModeChange: (LoginMode) -> Unit) {
        onModeChange(LoginMode.SMS)
    }

    // 忘记密码：邮箱登录时在弹窗内找回，否则打开找回密码页面
    private fun onForgotPasswordClick(emailLoginEnabled: Boolean, onModeChange: (LoginMode) -> Unit) {
        if (emailLoginEnabled) {
            onModeChange(LoginMode.FORGOT_PASSWORD)
        } else {
            activity?.let { ctx ->
                ctx.startActivity(Intent(ctx, ForgotPasswordActivity::class.java))
            }
        }
    }

    // 验证码输入：只保留数字，位数足够时回调
    private fun onCodeChanged(
        setCode: (String) -> Unit,
        loginType: String,
        onCodeComplete: (String) -> Unit,
        value: String
    ) {
        // Input longer than 6 characters is dropped whole, before non-digits are removed. For
        // example, "12-34-5" (7 chars) leaves the old code in place, even though it holds only 5
        // digits.
        if (value.length <= 6) {
            val digits = value.filter { it.isDigit() }
            setCode(digits)
            // 小程序验证码 6 位，短信验证码 4 位，其余 4 或 6 位
            val complete = when (loginType) {
                "wechat_mp" -> digits.length == 6
                "sms" -> digits.length == 4
                else -> digits.length == 4 || digits.length == 6
            }
            // The callback fires on every change that lands on a complete length. In the default
            // case it can fire at 4 digits and again at 6.
            if (complete) {
                onCodeComplete(digits)
            }
        }
    }
}

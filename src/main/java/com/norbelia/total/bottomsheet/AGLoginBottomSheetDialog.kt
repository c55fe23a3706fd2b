/*
 * Signs a user in from a bottom sheet by password, by a phone or email code, or by a WeChat QR
 * code, and also registers accounts, resets passwords and binds WeChat. BottomContent remembers
 * the form state in a fixed order of composer slots and passes it through loginListContent,
 * addLoginItem and loginItemContent to LoginForm, which draws the fields of the current LoginMode.
 * Form actions call the dialog's private methods, which call AGLoginViewModel with callbacks that
 * clear the busy flag, switch modes or show a message. Each success ends in
 * handleLoginSuccessWithPasswordCheck, which acts once per instance. Effects read the token, load
 * and poll the QR code, watch the clipboard on resume and expand the sheet.
 */
@file:OptIn(InternalComposeApi::class)

package com.norbelia.total.bottomsheet

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.ui.COLOR_3D659F
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QRCodeUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.Action0
import unnamed.Action1
import unnamed.Action2
import unnamed.AppToast
import unnamed.BoxLayouts
import unnamed.ColumnLayouts
import unnamed.ComposableLambdas
import unnamed.ComposeNodes
import unnamed.ComposeTracing
import unnamed.ContextLocals
import unnamed.Dimens
import unnamed.Effects
import unnamed.LazyLists
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.PaddingModifiers
import unnamed.SizeModifiers
import unnamed.StateBox
import unnamed.StateFactory
import unnamed.StringResources
import unnamed.TextSearch
import unnamed.TextUnits
import unnamed.TextViews
import unnamed.ToastHelper
import unnamed.UiLocals
import unnamed.a25
import unnamed.a79
import unnamed.applier
import unnamed.asb
import unnamed.bold
import unnamed.bsb
import unnamed.changedBoolean
import unnamed.changedInt
import unnamed.current
import unnamed.currentLocals
import unnamed.cy9
import unnamed.d5a
import unnamed.dba
import unnamed.df2
import unnamed.dv1
import unnamed.ek5
import unnamed.emit
import unnamed.empty
import unnamed.fc2
import unnamed.getValue
import unnamed.gj5
import unnamed.gray
import unnamed.gwa
import unnamed.inserting
import unnamed.instance
import unnamed.j08
import unnamed.j13
import unnamed.j33
import unnamed.j77
import unnamed.jj5
import unnamed.l79
import unnamed.nm1
import unnamed.o24
import unnamed.o79
import unnamed.p79
import unnamed.remembered
import unnamed.rs0
import unnamed.s0a
import unnamed.s38
import unnamed.setValue
import unnamed.setter
import unnamed.showRes
import unnamed.start
import unnamed.string
import unnamed.sv4
import unnamed.te1
import unnamed.text
import unnamed.top
import unnamed.topStart
import unnamed.ug6
import unnamed.veb
import unnamed.w23
import unnamed.we2
import unnamed.x38
import unnamed.y15
import unnamed.yk2
import unnamed.yw6
import unnamed.yya
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import unnamed.ComposeUiNode as NodeFactory
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.ug6 as ListScope

/**
 * 快捷登录 BottomSheet
 */
class AGLoginBottomSheetDialog(
    val onLoginSuccess: () -> Unit = {},
    val initialLoginMode: LoginMode = LoginMode.PASSWORD,
    val autoShowWeChatMp: Boolean = false,
    val isBindWechatOnly: Boolean = false,
    val initialAgree: Boolean = false,
) : AGComposeBottomRightCloseSheetDialog() {

    // Fragments the framework re-creates come through this no-argument constructor, so they get
    // every default: an empty onLoginSuccess, PASSWORD mode, no WeChat-only binding, no WeChat
    // auto-show and the agreement unticked.
    constructor() : this({})


    // Set by the first call of handleLoginSuccessWithPasswordCheck and never cleared, so a second
    // success report on the same instance (a repeated callback, the QR poll, a bind callback)
    // neither dismisses again nor prompts again.
    private var loginSuccessHandled = false

    // Both view models are scoped to the host activity, so their state, such as areaCode, is
    // shared with it and outlives this sheet; mWechatViewModel is used only to bind WeChat in the
    // QR flow.
    val agLoginViewModel: AGLoginViewModel by activityViewModels()
    val mWechatViewModel: AGThirtyViewModel by activityViewModels()

    // The single exit of every successful login, registration, reset or bind in this sheet: it
    // dismisses the sheet, then has AGLoginUtils prompt for a password, passing a callback that
    // runs onLoginSuccess.
    fun handleLoginSuccessWithPasswordCheck() {
        if (loginSuccessHandled) return
        loginSuccessHandled = true
        // Read before the dismissal, so the delayed prompt still has the activity after the
        // fragment has left it.
        val activity = this.activity
        // Skipped when the sheet is no longer attached, as on the bind-flow path where the sheet
        // was dismissed before the bind callback arrives.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
        // Prompt once the sheet has been dismissed; without a decor view, prompt right away.
        val delayMs = 350L
        // postDelayed returns a non-null Boolean, so the elvis branch runs only when the activity,
        // its window or its decor view is null; the prompt then runs at once instead of after 350
        // ms.
        activity?.window?.decorView?.postDelayed({
            AGLoginUtils.promptSetPasswordIfNeeded(activity) { onLoginSuccess() }
        }, delayMs) ?: AGLoginUtils.promptSetPasswordIfNeeded(activity) { onLoginSuccess() }
    }

    // Each read builds a fresh composable lambda that forwards its column scope, composer and
    // changed flags to BottomContent, with this dialog as the owner of every state callback.
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = yk2.b(833465093, true, a25 { given0, given1, given2 ->
            BottomContent(this, given0 as ColumnScope, given1 as Composer, given2 as Int)
        }) as @Composable ColumnScope.() -> Unit

    // initCountry runs here, before the content is composed, since the form reads
    // agLoginViewModel.areaCode for the area-code button and for every phone request.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        agLoginViewModel.initCountry(requireContext())
    }

    // SOFT_INPUT_ADJUST_PAN makes the window pan rather than resize when the keyboard opens over
    // the account, code or password field.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    // Paired with the initCountry call in onCreate.
    override fun onDestroy() {
        super.onDestroy()
        agLoginViewModel.releaseCountry()
    }

    // Validates the account, then asks the view model for an email code or a phone code; on
    // success it focuses the code field, shows the keyboard, toasts and starts a 60-second
    // countdown whose ticks drive the send button and the force-SMS link. sendCodeFromForm calls
    // it with forceSms false from the send button and true from the force-SMS link.
    private fun sendVerifyCode(
        account: String,
        isEmailMode: Boolean,
        dialogMode: LoginMode,
        codeFocus: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        onCountdownChange: (Int) -> Unit,
        onCodeChannelChange: (String) -> Unit,
        forceSms: Boolean
    ) {
        // An empty account stops here with a toast chosen by isEmailMode, before any request is
        // made.
        if (account.isEmpty()) {
            ToastHelper.showRes(if (isEmailMode) R.string.please_input_your_email else R.string.please_input_your_phone)
            return
        }

        if (isEmailMode) {
            if (account.contains(".").not() || account.length < 5) {
                ToastHelper.showRes(R.string.please_input_your_email)
                return
            }

            // Email codes have only two scenes: "reset" in FORGOT_PASSWORD mode and "register" in
            // every other mode, SMS and PASSWORD included.
            val emailScene = when (dialogMode) {
                LoginMode.FORGOT_PASSWORD -> "reset"
                else -> "register"
            }

            // The email success callback does not call onCodeChannelChange, so codeChannel keeps
            // whatever an earlier phone send stored.
            agLoginViewModel.sendEmailCode(
                account,
                emailScene,
                {
                    codeFocus.requestFocus()
                    keyboardController?.show()
                    ToastHelper.show(getString(R.string.send_email_code_success))
                    // Counts down from 60; each tick passes the remaining seconds to
                    // onCountdownChange and onFinish writes 0, which re-enables the send button,
                    // enabled only while countdown <= 0.
                    agLoginViewModel.countDownCoroutines(60,
                        onTick = { onCountdownChange(it) },
                        onFinish = { onCountdownChange(0) })
                },
                { _, msg ->
                    ToastHelper.show(msg)
                }
            )
            return
        }

        // A phone account needs at least 7 characters: "123456" is rejected here, "1234567" goes
        // on to the request.
        if (account.length <= 6) {
            ToastHelper.showRes(R.string.please_input_your_phone)
            return
        }

        // Phone scenes follow the mode: REGISTER gives "register", FORGOT_PASSWORD gives "reset",
        // and SMS, PASSWORD or QR_CODE give "login".
        val scene = when (dialogMode) {
            LoginMode.REGISTER -> "register"
            LoginMode.FORGOT_PASSWORD -> "reset"
            else -> "login"
        }

        // forceSms is passed through unchanged; the view model reports the channel it used as the
        // first argument of the success callback.
        agLoginViewModel.sendPhoneCodePriorityWeChat(
            account,
            agLoginViewModel.areaCode.value,
            scene,
            forceSms,
            { channel, _ ->
                onCodeChannelChange(channel)
                // The channel is stored first, because codeChannelHint and onCodeChanged's
                // completion rule both read it on the next composition.
                codeFocus.requestFocus()
                keyboardController?.show()
                // "wechat_mp" gets the official-account notice; every other channel, "sms"
                // included, gets the SMS-sent toast.
                val msg = getString(
                    if (channel == "wechat_mp") R.string.wechat_code_sent_to_mp_notice else R.string.send_sms_success
                )
                ToastHelper.show(msg)
                agLoginViewModel.countDownCoroutines(
                    60,
                    onTick = { onCountdownChange(it) },
                    onFinish = { onCountdownChange(0) })
            },
            { _, msg ->
                ToastHelper.show(msg)
            }
        )
    }

    // Signs in with a phone and code. Every guard returns silently, so a caller that wants a
    // message must check first, as loginWithCompleteCode does for the agreement; isLoggingIn is
    // the busy flag, so a second complete code during a request is dropped.
    private fun loginWithCode(
        isEmailMode: Boolean,
        isAgree: Boolean,
        account: String,
        isLoggingIn: Boolean,
        pwd: String,
        onLoggingInChange: (Boolean) -> Unit,
        code: String
    ) {
        // Example: an email account, an unticked agreement, a 6-character account such as
        // "123456", or a request already in flight each end the call here with no request and busy
        // untouched.
        if (isEmailMode || !isAgree || account.length <= 6 || isLoggingIn) return
        // Busy is set before the request, so the button shows its spinner and submit's busy guard
        // drops repeat taps.
        onLoggingInChange(true)
        val areaCode = agLoginViewModel.areaCode.value
        // The fourth argument is always empty here. On success busy stays true while
        // handleLoginSuccessWithPasswordCheck dismisses the sheet; on failure busy is cleared only
        // while the sheet is still attached.
        agLoginViewModel.login(
            account,
            code,
            areaCode,
            "",
            {
                if (isAdded) {
                    ToastHelper.show(getString(R.string.login_success))
                    handleLoginSuccessWithPasswordCheck()
                }
            },
            { _, msg ->
                if (isAdded) {
                    ToastHelper.show(msg)
                    onLoggingInChange(false)
                }
            }
        )
    }

    // On resume, picks up a six-digit code from the clipboard and fills it in; in SMS mode it also logs in.
    private fun readCodeFromClipboardOnResume(
        event: Lifecycle.Event,
        isEmailMode: Boolean,
        loginMode: LoginMode,
        context: Context,
        lastDetectedSmsCode: MutableState<String>,
        onSmsCodeDetected: (String) -> Unit,
        onUpdateEmailCode: (String) -> Unit
    ) {
        // Only ON_RESUME in a phone account is handled; isEmailMode and loginMode are the values
        // captured when the observer was built, which is why the effect re-registers whenever
        // either changes.
        if (event == Lifecycle.Event.ON_RESUME && !isEmailMode) {
            // PASSWORD and QR_CODE show no code field, so they are skipped.
            if (loginMode == LoginMode.SMS || loginMode == LoginMode.REGISTER || loginMode == LoginMode.FORGOT_PASSWORD) {
                try {
                    // Any exception from the clipboard access is caught and only printed, so a
                    // failing read does not stop the resume.
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // Only the first clip item is read; a missing clipboard or clip gives an empty
                    // string and ends the check.
                    val text =
                        clipboard?.primaryClip?.getItemAt(0)?.text?.toString()?.trim() ?: ""
                    if (text.isNotEmpty()) {
                        // Matches exactly six digits with no digit on either side: "code 123456."
                        // gives "123456", "1234567" gives no match, and "12345 678901" gives
                        // "678901".
                        val match = Regex("(?<!\\d)(\\d{6})(?!\\d)").find(text)?.value
                        if (!match.isNullOrEmpty()) {
                            // lastDetectedSmsCode spans resumes: the same clipboard text seen
                            // again neither refills the field nor signs in a second time, while a
                            // different six-digit code does.
                            if (match == lastDetectedSmsCode.value) return
                            lastDetectedSmsCode.value = match
                            onSmsCodeDetected.invoke(match)
                            // The toast shows in every handled mode, before the SMS-only step
                            // below.
                            ToastHelper.show(getString(R.string.wechat_mp_code_detected_hint, match))
                            // In REGISTER and FORGOT_PASSWORD the code is only filled in; only SMS
                            // mode invokes the second callback, which observeClipboardOnResume
                            // wires to onLogin.
                            if (loginMode != LoginMode.SMS) return
                            onUpdateEmailCode.invoke(match)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Failure handler of the password login, reached through onPasswordLoginError with
    // emailLoginEnabled true when the account contains '@'. It clears busy, then either offers a
    // recovery dialog for a missing password or toasts the message.
    private fun onPasswordLoginFailed(
        setLoading: (Boolean) -> Unit,
        emailLoginEnabled: Boolean,
        onModeChange: (LoginMode) -> Unit,
        code: Int,
        message: String
    ) {
        // The callback can arrive after the sheet is gone; nothing is touched then, busy included.
        if (!isAdded) return
        setLoading(false)
        // 未设置密码：提示重置密码（邮箱登录）或切换到短信登录
        val notSet = message.contains("未设置密码") || message.contains("尚未设置密码") || message.contains("password_not_set") || message.contains("not set")
        // Detection is by substring of the message, in Chinese or English: "Password not set"
        // matches through "not set", while any other wording falls through to the toast.
        if (notSet) {
            // Without an activity no dialog appears, and the failure shows only as the cleared
            // busy flag.
            activity?.let { ctx ->
                if (emailLoginEnabled) {
                    // Email accounts are offered a reset inside this sheet, as FORGOT_PASSWORD
                    // mode resets through forgetPasswordByEmail.
                    val dlg = MessageDialog.show(
                        ctx.getString(R.string.set_login_password_title),
                        ctx.getString(R.string.email_password_not_set_desc),
                        ctx.getString(R.string.reset_password),
                        ctx.getString(R.string.cancel)
                    )
                    dlg.setOkButton { _, _ ->
                        onModeChange(LoginMode.FORGOT_PASSWORD)
                        false
                    }
                } else {
                    // Phone accounts are offered SMS login instead; OK switches the form to SMS
                    // mode.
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
            // Any other failure shows the message as the view model reported it.
            Toaster.show(message)
        }
    }

    // After a successful registration it signs straight in with the same account and password and
    // the current area code; only that second request decides whether the sheet closes.
    private fun onRegisterSuccess(
        account: String,
        password: String,
        inviteCode: String,
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit
    ) {
        Toaster.show(getString(R.string.register_success))
        agLoginViewModel.loginByPwd(
            account,
            password,
            agLoginViewModel.areaCode.value,
            { if (isAdded) handleLoginSuccessWithPasswordCheck() },
            { code, msg -> onRegisterLoginFailure(setLoading, onModeChange, code, msg) }
        )
    }

    // A failed sign-in after registration shows no message: busy is cleared and the form drops
    // back to PASSWORD mode, where the new account can be used by hand.
    private fun onRegisterLoginFailure(
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit,
        code: Int,
        message: String
    ) {
        if (!isAdded) return
        setLoading(false)
        onModeChange(LoginMode.PASSWORD)
    }

    // Error path of the registration request itself and, through applyCodeLoginError, of code
    // login: busy cleared, message toasted, mode left as it was.
    private fun onLoginErrorNoSwitch(setLoading: (Boolean) -> Unit, code: Int, message: String) {
        if (!isAdded) return
        setLoading(false)
        Toaster.show(message)
    }

    // Same pattern as onRegisterSuccess for a reset: a toast, then a password login with the new
    // password.
    private fun onResetPasswordSuccess(
        account: String,
        password: String,
        inviteCode: String,
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit
    ) {
        Toaster.show(getString(R.string.reset_password_success_and_please_login))
        agLoginViewModel.loginByPwd(
            account,
            password,
            agLoginViewModel.areaCode.value,
            { if (isAdded) handleLoginSuccessWithPasswordCheck() },
            { code, msg -> onResetLoginFailure(setLoading, onModeChange, code, msg) }
        )
    }

    // Like onRegisterLoginFailure: no message, busy cleared, back to PASSWORD mode.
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

    // Error of the reset request itself: busy cleared and the message toasted, with
    // FORGOT_PASSWORD mode kept.
    private fun onResetLoginError(setLoading: (Boolean) -> Unit, code: Int, message: String) {
        if (!isAdded) return
        setLoading(false)
        Toaster.show(message)
    }

    // 登录按钮内容：加载中显示进度圈，否则显示文字
    @Composable
    private fun RowScope.LoginButtonContent(loading: Boolean, text: String) {
        // While busy only the spinner is drawn; the label comes back when busy is cleared.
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

    // Native WeChat login requires the ticked agreement and otherwise only toasts; the QR-code
    // switch beside it does not check the agreement.
    private fun onWechatLoginClick(privacyChecked: MutableState<Boolean>, context: Context) {
        if (!privacyChecked.value) {
            Toaster.show(getString(R.string.please_agree_privacy_policy))
            return
        }
        // The callback runs on success only and goes through the same once-only success handler as
        // every other login.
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
        // Does nothing without an activity; QrCodeSection calls it only while a bitmap is loaded.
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
        // From PASSWORD or SMS this leads to REGISTER; from REGISTER, FORGOT_PASSWORD or QR_CODE
        // it returns to PASSWORD.
        when (mode) {
            LoginMode.PASSWORD, LoginMode.SMS -> {
                onModeChange(LoginMode.REGISTER)
            }

            else -> {
                onModeChange(LoginMode.PASSWORD)
            }
        }
    }

    private fun checkoutAreaCode() {
        // Passes the activity, not the sheet's context; the area-code button reads areaCode.value
        // again on each composition.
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
        // Any change of the account clears the code, so a code typed for one account is not kept
        // for another: editing "1234567" to "1234568" empties the code field.
        if (value != numberInput) {
            setCode("")
        }
        setNumber(value)
        // Typing '@' in SMS mode switches to PASSWORD, because loginWithCode returns at once for
        // email accounts and SMS mode could not sign in.
        if (value.contains('@') && mode == LoginMode.SMS) {
            onModeChange(LoginMode.PASSWORD)
        }
    }

    // 手机号/邮箱输入框装饰：内容为空时显示提示文字
    @Composable
    private fun PhoneInputDecoration(numberInput: String, innerTextField: @Composable () -> Unit) {
        // The placeholder is drawn before innerTextField in the same Box, so the typed text sits
        // over it, and it shows only while numberInput is empty.
        Box(contentAlignment = rs0.a_4.h()) {
            if (numberInput.isEmpty()) {
                Text(
                    text = stringResource(R.string.please_input_phone_or_email),
                    color = we2.b.e(),
                    fontSize = 14.sp
                )
            }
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

    // Flips the state LoginForm reads to choose between plain text and
    // PasswordVisualTransformation.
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
        // emailLoginEnabled is LoginForm's isEmail, true when the account contains '@'; the
        // activity start is skipped when the sheet has no activity.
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
        // Input longer than six characters is ignored whole, so the field keeps its previous code:
        // pasting "1234567" changes nothing.
        if (value.length <= 6) {
            // Non-digits are dropped before storing: "12a34" is stored as "1234".
            val digits = value.filter { it.isDigit() }
            setCode(digits)
            // 小程序验证码与短信验证码都是 6 位，其余 4 或 6 位
            val complete = when (loginType) {
                "wechat_mp" -> digits.length == 6
                "sms" -> digits.length == 6
                else -> digits.length == 4 || digits.length == 6
            }
            // Example: "1234" completes only when the channel is neither "wechat_mp" nor "sms",
            // such as "" when no phone code was sent; with "sms" the same input waits for six
            // digits.
            if (complete) {
                // Completion fires on every qualifying edit, so deleting and retyping the last
                // digit fires again; busy in loginWithCode drops repeats while a request runs.
                onCodeComplete(digits)
            }
        }
    }

    /**
     * The login form, the one item of the sheet's list: the account with its area code, the code
     * with its send button and channel hint, the password, the action of the mode, the switches
     * between the modes, WeChat sign-in and the agreement. In QR-code mode, the WeChat QR code.
     */
    @Composable
    private fun LoginForm(
        mode: LoginMode,
        setLoginMode: Action1,
        isEmail: Boolean,
        codeChannelHint: y15,
        agreeState: MutableState<Any?>,
        account: String,
        busy: Boolean,
        password: String,
        setBusy: Action1,
        onLogin: Action1,
        qrBitmapState: MutableState<Any?>,
        qrStatusState: MutableState<Any?>,
        reloadCountState: MutableState<Any?>,
        setAccount: Action1,
        accountFocus: FocusRequester,
        codeFocus: FocusRequester,
        setPassword: Action1,
        passwordVisibleState: MutableState<Any?>,
        setCode: Action1,
        codeChannel: String,
        code: String,
        countdown: Int,
        onSend: () -> Any?,
        context: Context,
    ) {
        // Adapters from the Action1 setters to the typed callbacks the dialog's helper methods
        // take.
        val onModeChange: (LoginMode) -> Unit = { setLoginMode.invoke(it) }
        val setLoading: (Boolean) -> Unit = { setBusy.invoke(it) }
        @Suppress("UNCHECKED_CAST")
        val agree = agreeState as MutableState<Boolean>
        Column(Modifier.fillMaxWidth()) {
            // The title's when has no else branch, so it names a string for every LoginMode; a new
            // mode must get a title here.
            Text(
                stringResource(
                    when (mode) {
                        LoginMode.SMS -> R.string.sms_login
                        LoginMode.PASSWORD -> R.string.password_login
                        LoginMode.REGISTER -> R.string.register
                        LoginMode.FORGOT_PASSWORD -> R.string.reset_password
                        LoginMode.QR_CODE -> R.string.wechat_qr_login
                    }
                ),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            // QR_CODE draws only the QR section; return@Column leaves the column's content there,
            // so no account field, buttons or agreement row appear in that mode.
            if (mode == LoginMode.QR_CODE) {
                // The reload callback bumps reloadCountState, a key of BottomContent's QR loader
                // effect, so tapping the expired text loads a new code; the status is cast from
                // the shared state on each composition.
                @Suppress("UNCHECKED_CAST")
                QrCodeSection(
                    qrBitmapState as MutableState<Bitmap?>, qrStatusState.value as String,
                    { reloadCountState.value = (reloadCountState.value as Int) + 1 }, onModeChange
                )
                return@Column
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The area code is hidden for email accounts, as isEmail is true whenever the
                // account contains '@'.
                if (!isEmail) {
                    TextButton(onClick = { checkoutAreaCode() }) {
                        Text("+" + agLoginViewModel.areaCode.value)
                    }
                }
                // Input is trimmed before onPhoneInputChanged, so leading and trailing spaces
                // never reach the account state, and the trimmed value is compared with the old
                // account to decide whether the code is cleared.
                BasicTextField(
                    value = account,
                    onValueChange = { onPhoneInputChanged(account, { setCode.invoke(it) }, { setAccount.invoke(it) }, mode, onModeChange, it.trim()) },
                    modifier = Modifier.weight(1f).focusRequester(accountFocus).semantics {
                        contentDescription = context.getString(R.string.please_input_phone_or_email)
                    },
                    singleLine = true,
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                    decorationBox = { innerTextField -> PhoneInputDecoration(account, innerTextField) }
                )
            }
            HorizontalDivider()
            // The code row appears in SMS, REGISTER and FORGOT_PASSWORD; PASSWORD has none, and
            // QR_CODE returned above.
            if (mode != LoginMode.PASSWORD) {
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // As with a code from the clipboard, only SMS mode signs in on a complete code; register and
                    // reset only fill it in.
                    val onCodeComplete = Action1 { if (mode == LoginMode.SMS) onLogin.invoke(it) }
                    BasicTextField(
                        value = code,
                        onValueChange = { onCodeInput(onCodeComplete, codeFocus, null, this@AGLoginBottomSheetDialog, setCode, codeChannel, it) },
                        modifier = Modifier.weight(1f).focusRequester(codeFocus).semantics {
                            contentDescription = context.getString(R.string.please_input_verity_code)
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        decorationBox = { innerTextField ->
                            codeHintBox(code, Action2 { c, ch -> (innerTextField as (Composer, Int) -> Unit)(c as Composer, ch as Int) }, currentComposer, 0)
                        }
                    )
                    Button(
                        onClick = { onSend.invoke() },
                        enabled = countdown <= 0,
                        colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647)
                    ) {
                        // Shows the remaining seconds with an "s" while counting, otherwise the
                        // send string.
                        sendButtonLabel(countdown, this, currentComposer, 0)
                    }
                }
                HorizontalDivider()
                // The channel hint is BottomContent's formContent, drawn here with a changed value
                // of 0.
                codeChannelHint.invoke(currentComposer, 0)
                // Only after a code went through the official account does this button show; its
                // dialog's OK opens WeChat or, without WeChat, copies the account name.
                if (codeChannel == "wechat_mp") {
                    TextButton(onClick = {
                        showWeChatMpCodeDialog(context) { openWeChatOrCopyMpName(context) }
                    }) {
                        Text(stringResource(R.string.wechat_mp_code_dialog_title))
                    }
                }
            }
            // The password row appears in PASSWORD, REGISTER and FORGOT_PASSWORD, so REGISTER and
            // FORGOT_PASSWORD show both a code and a password.
            if (mode != LoginMode.SMS) {
                @Suppress("UNCHECKED_CAST")
                val passwordVisible = passwordVisibleState as MutableState<Boolean>
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BasicTextField(
                        value = password,
                        onValueChange = { setPassword.invoke(it) },
                        modifier = Modifier.weight(1f).semantics {
                            contentDescription = context.getString(R.string.please_input_your_password)
                        },
                        singleLine = true,
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        decorationBox = { innerTextField -> PasswordInputDecoration(password, innerTextField) }
                    )
                    IconButton(onClick = { togglePasswordVisibility(passwordVisible) }) {
                        PasswordVisibilityIcon(passwordVisible)
                    }
                }
                HorizontalDivider()
            }
            Spacer(Modifier.height(20.dp))
            // The button stays enabled while busy; submit's own busy check drops the extra tap.
            Button(
                onClick = { submit(mode, agree.value, busy, account, password, code, setLoading, onModeChange, onLogin) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647)
            ) {
                // The label follows the mode: register, reset, or login for SMS and PASSWORD.
                LoginButtonContent(
                    busy,
                    stringResource(
                        when (mode) {
                            LoginMode.REGISTER -> R.string.register
                            LoginMode.FORGOT_PASSWORD -> R.string.reset_password
                            else -> R.string.login
                        }
                    )
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The first link toggles between SMS and PASSWORD; from REGISTER or
                // FORGOT_PASSWORD it leads to SMS.
                if (mode == LoginMode.SMS) {
                    TextButton(onClick = { switchToPassword(onModeChange) }) { Text(stringResource(R.string.password_login)) }
                } else {
                    TextButton(onClick = { switchToSms(onModeChange) }) { Text(stringResource(R.string.sms_login)) }
                }
                // The label is password_login in REGISTER and register in every other mode;
                // switchRegisterMode picks the target mode.
                TextButton(onClick = { switchRegisterMode(mode, onModeChange) }) {
                    Text(stringResource(if (mode == LoginMode.REGISTER) R.string.password_login else R.string.register))
                }
                TextButton(onClick = { onForgotPasswordClick(isEmail, onModeChange) }) {
                    Text(stringResource(R.string.forget_password))
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // Native login checks the agreement; the QR switch goes straight to QR_CODE, where
                // BottomContent's loader starts the session.
                TextButton(onClick = { onWechatLoginClick(agree, context) }) { Text(stringResource(R.string.wechat_login)) }
                TextButton(onClick = { switchToQrCode(onModeChange) }) { Text(stringResource(R.string.wechat_qr_login)) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val agreementText = stringResource(R.string.agree_user_agreement)
                // The checkbox writes the same state that submit and loginWithCompleteCode read at
                // tap time, so ticking it needs no rebuilt callbacks.
                Checkbox(
                    checked = agree.value,
                    onCheckedChange = { agree.value = it },
                    modifier = Modifier.semantics { contentDescription = agreementText }
                )
                // Tapping the text opens the agreement dialog; only the checkbox changes the
                // state.
                Text(
                    agreementText,
                    fontSize = 12.sp,
                    modifier = Modifier.clickable { showAgreement(context) }
                )
            }
        }
    }

    /** The action button of the password, register and reset forms; in SMS mode it logs in with the code. */
    private fun submit(
        mode: LoginMode,
        agreed: Boolean,
        busy: Boolean,
        account: String,
        password: String,
        code: String,
        setLoading: (Boolean) -> Unit,
        onModeChange: (LoginMode) -> Unit,
        onLogin: Action1,
    ) {
        // A tap while a request is in flight is ignored.
        if (busy) return
        // SMS mode goes through onLogin, which is loginWithCompleteCode; its own agreement toast
        // and loginWithCode's silent checks apply instead of the checks below.
        if (mode == LoginMode.SMS) {
            onLogin.invoke(code)
            return
        }
        // The agreement is checked before the account, so an empty form with the box unticked
        // shows the agreement toast.
        if (!agreed) {
            Toaster.show(getString(R.string.please_agree_privacy_policy))
            return
        }
        // Only emptiness of the account is checked here; password and code go to the view model as
        // they are.
        if (account.isEmpty()) {
            Toaster.show(getString(R.string.please_input_phone_or_email))
            return
        }
        // Busy is set before the branch; every failure path below clears it through setLoading,
        // and each success path ends in the once-only success handler.
        setLoading(true)
        val areaCode = agLoginViewModel.areaCode.value
        // QR_CODE never reaches here, since that mode draws no submit button, so else covers
        // PASSWORD; its failure handler gets emailLoginEnabled from the account containing '@',
        // which picks the reset-in-sheet or switch-to-SMS offer.
        when (mode) {
            // Registration sends account, password, code and area code with an empty fifth
            // argument; success signs in at once through onRegisterSuccess.
            LoginMode.REGISTER -> agLoginViewModel.register(
                account, password, code, areaCode, "",
                { onRegisterSuccess(account, password, "", setLoading, onModeChange) },
                { errorCode, message -> onLoginErrorNoSwitch(setLoading, errorCode, message) }
            )
            // The reset takes no area code; success signs in with the new password through
            // onResetPasswordSuccess.
            LoginMode.FORGOT_PASSWORD -> agLoginViewModel.forgetPasswordByEmail(
                account, password, code,
                { onResetPasswordSuccess(account, password, "", setLoading, onModeChange) },
                { errorCode, message -> onResetLoginError(setLoading, errorCode, message) }
            )
            else -> agLoginViewModel.loginByPwd(
                account, password, areaCode,
                { if (isAdded) handleLoginSuccessWithPasswordCheck() },
                { errorCode, message -> onPasswordLoginError(this, Action1 { onModeChange(it as LoginMode) }, account.contains("@"), Action1 { setLoading(it as Boolean) }, errorCode, message) }
            )
        }
    }

    /** The WeChat QR code of QR-code mode: loading, the code, its scanned and expired states. */
    @Composable
    private fun QrCodeSection(
        qrBitmap: MutableState<Bitmap?>,
        qrStatus: String,
        onReload: () -> Unit,
        onModeChange: (LoginMode) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(220.dp), contentAlignment = Alignment.Center) {
                val bitmap = qrBitmap.value
                // Order matters: an expired or failed status shows the retry text even if a bitmap
                // is still held; otherwise a bitmap shows; with neither, the spinner. "waiting",
                // "scanned" and "authorized" all show the bitmap.
                when {
                    qrStatus == "expired" || qrStatus == "error" -> Text(
                        stringResource(R.string.qrcode_expired_click_retry),
                        modifier = Modifier.clickable { onReload() }
                    )
                    bitmap != null -> Image(bitmap.asImageBitmap(), stringResource(R.string.wechat_qr_login))
                    else -> CircularProgressIndicator(color = COLOR_579647)
                }
            }
            // The scanned note appears under the box only in the "scanned" status set by the poll
            // loop.
            if (qrStatus == "scanned") {
                Text(stringResource(R.string.wechat_qr_scanned), color = COLOR_579647)
            }
            Spacer(Modifier.height(16.dp))
            // The save button does nothing until a bitmap is loaded.
            AGSecondaryButton(onClick = { if (qrBitmap.value != null) saveQrAndOpenWeChat(qrBitmap) }) {
                Image(painterResource(R.mipmap.wechat), null, Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text(stringResource(R.string.save_qr_and_open_wechat), color = COLOR_579647, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = { switchToPassword(onModeChange) },
                modifier = Modifier.fillMaxWidth().height(46.dp),
                colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647)
            ) {
                Text(stringResource(R.string.switch_to_login), color = COLOR_WHITE, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
    }



    // Returned by observeClipboardOnResume as the result of the disposable effect; dispose removes
    // exactly the observer that call added, so each restart of the effect replaces the observer
    // instead of adding a second one.
    private class AGLoginBottomSheetDialogLifecycleDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: LifecycleEventObserver
    ): DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    companion object {
        /**
         * Shows the login sheet with the given success callback and initial login mode.
         */
        fun show(
            childFragmentManager: androidx.fragment.app.FragmentManager,
            onLoginSuccess: () -> Unit = {},
            initialLoginMode: LoginMode = LoginMode.PASSWORD,
        ) {
            // Only the callback and mode are set; every other constructor argument keeps its
            // default, and the fragment is added under TAG.
            AGLoginBottomSheetDialog(
                onLoginSuccess = onLoginSuccess,
                initialLoginMode = initialLoginMode
            ).show(childFragmentManager, TAG)
        }

        const val TAG = "AGLoginBottomSheetDialog"

        /**
         * With WeChat installed it launches WeChat's package in a new task, which a context that
         * is not an Activity requires; without WeChat it copies the official account's name to the
         * clipboard and toasts.
         */
        private fun openWeChatOrCopyMpName(context: Context) {
            if (AGLoginUtils.isWeChatInstalled(context)) {
                try {
                    val intent =
                        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    intent?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    } ?: ToastHelper.showRes(R.string.just_wechat_not_install)
                } catch (_: Exception) {
                    ToastHelper.showRes(R.string.just_wechat_not_install)
                }
                return
            }
            CopyTextUtils.copyTextToBoard(context, context.getString(R.string.wechat_mp_account_name))
            ToastHelper.showRes(R.string.copy_mp_name_success)
        }

        /** The user agreement and privacy policy the agreement box stands for. */
        private fun showAgreement(context: Context) {
            // A one-button dialog whose policy text is formatted with the app's name.
            MessageDialog.show(
                context.getString(R.string.privacy_policy_title),
                context.getString(R.string.privacy_policy_content, AppUtils.getAppName(context)),
                context.getString(R.string.ok)
            )
        }

        /**
         * The keyword is copied to the clipboard before the dialog opens, whatever is chosen next.
         * Texts depend on whether WeChat is installed; OK runs onOpenWeChat, which from LoginForm
         * and from the hint is openWeChatOrCopyMpName, so without WeChat OK replaces the copied
         * keyword with the account name.
         */
        private fun showWeChatMpCodeDialog(context: Context, onOpenWeChat: () -> Unit) {
            CopyTextUtils.copyTextToBoard(context, context.getString(R.string.wechat_code_keyword))
            val weChatInstalled = AGLoginUtils.isWeChatInstalled(context)
            val message = context.getString(
                if (weChatInstalled) R.string.wechat_mp_code_dialog_desc else R.string.wechat_mp_code_dialog_desc_no_wechat
            )
            val okText = context.getString(
                if (weChatInstalled) R.string.wechat_mp_code_open_wechat else R.string.copy_mp_name_btn
            )
            val cancelText = context.getString(if (weChatInstalled) R.string.cancel else R.string.i_know)
            MessageDialog.show(context.getString(R.string.wechat_mp_code_dialog_title), message, okText, cancelText)
                .setOkButton { _, _ ->
                    onOpenWeChat()
                    false
                }
        }


        /**
         * Hint shown below the code input, depending on the channel the code was sent through.
         */
        @JvmStatic
        private fun codeChannelHint(
            hideHint: Boolean,
            channel: String,
            forceSmsState: Int,
            mode: LoginMode,
            onOpenWechat: () -> Any?,
            onSwitchToForceSms: (Any?) -> Any?,
            onGetWechatMPCode: () -> Any?,
            composer: Composer,
            changed: Int
        ): Unit {
            // The hint body runs only when shouldExecute(...) returns true for the low two bits of changed.
            // Otherwise skipToGroupEnd() is called instead and no branch below is entered.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The traceEventStart call here and the traceEventEnd call at the end sit behind the same
                // isTraceInProgress() check, so they always come as a pair.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -599557851, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:522)"
                    )
                }
                // Each branch opens with startReplaceGroup and its own fixed number and ends with
                // endReplaceGroup, including the empty branches. Give a new branch a number that no
                // other branch uses.
                if (!hideHint) {
                    // The whole hint is skipped when hideHint is true, and codeChannelHintContent
                    // passes isEmail there, so email accounts never see it.
                    composer.startReplaceGroup(1341344602)
                    val modifier = j77.a_4
                    d5a.a(cy9.i(modifier, o24.i(8.0f)), composer, 6)
                    // Three layouts by channel: "wechat_mp" shows the sent box and, once no
                    // countdown runs, the force-SMS link; "sms" shows the sent box and a link to
                    // the official-account code; any other channel, such as "" before a phone
                    // send, shows a WeChat priority note outside SMS mode.
                    if (channel == "wechat_mp") {
                        composer.startReplaceGroup(1341356568)
                        val boxModifier = j08.n(
                            dv1.h(
                                nm1.c(
                                    cy9.h(modifier, 0.0f, 1, null),
                                    we2.r(COLOR_579647, 0.1f, 0.0f, 0.0f, 0.0f, 14, null),
                                    a79.c(o24.i(8.0f))
                                ),
                                o24.i(0.8f),
                                we2.r(COLOR_579647, 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                                a79.c(o24.i(8.0f))
                            ),
                            o24.i(10.0f),
                            o24.i(7.0f)
                        )
                        val arrangement = te1.a
                        val horizontalArrangement = arrangement.f()
                        val alignment = rs0.a_4
                        val measurePolicy = l79.b(horizontalArrangement, alignment.i(), composer, 54)
                        val compositeKeyHash = j13.b(composer, 0).hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = j33.f(composer, boxModifier)
                        val nodeFactory = w23.u
                        val constructor = nodeFactory.k()
                        // Checked before every node is emitted below. Each node block repeats the
                        // same applier, startReusableNode(), inserting sequence.
                        if (composer.applier == null) {
                            j13.d()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = veb.b(composer)
                        veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                        veb.e(rowUpdater, localMap, nodeFactory.o())
                        veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                        veb.d(rowUpdater, nodeFactory.j())
                        veb.e(rowUpdater, materialized, nodeFactory.n())
                        val rowScope = p79.a
                        val verticalAlignment = alignment.i()
                        val weightedModifier = o79.b(rowScope, modifier, 1.0f, false, 2, null)
                        val innerPolicy = l79.b(arrangement.g(), verticalAlignment, composer, 48)
                        val innerKeyHash = j13.b(composer, 0).hashCode()
                        val innerLocalMap = composer.currentCompositionLocalMap
                        val innerMaterialized = j33.f(composer, weightedModifier)
                        val innerConstructor = nodeFactory.k()
                        if (composer.applier == null) {
                            j13.d()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(innerConstructor)
                        } else {
                            composer.useNode()
                        }
                        val innerUpdater = veb.b(composer)
                        veb.e(innerUpdater, innerPolicy, nodeFactory.m())
                        veb.e(innerUpdater, innerLocalMap, nodeFactory.o())
                        veb.e(innerUpdater, innerKeyHash, nodeFactory.l())
                        veb.d(innerUpdater, nodeFactory.j())
                        veb.e(innerUpdater, innerMaterialized, nodeFactory.n())
                        // The inner row holds the R.mipmap.wechat image and then the
                        // wechat_code_sent_short_tip text in COLOR_579647.
                        ek5.d(
                            x38.c(R.mipmap.wechat, composer, 0), null, cy9.p(modifier, o24.i(16.0f)), null, null,
                            0.0f, null, composer, s38.g or 0x1b0, 120
                        )
                        d5a.a(cy9.u(modifier, o24.i(6.0f)), composer, 6)
                        val sentTip = dba.a(R.string.wechat_code_sent_short_tip, composer, 0)
                        val sentTipColor = COLOR_579647
                        val sentTipSize = yya.f(12)
                        val fontWeights = sv4.b
                        gwa.e(
                            sentTip, null, sentTipColor, sentTipSize, null, fontWeights.d(), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                        )
                        // Matches the startReusableNode() of the inner node above. The next endNode()
                        // matches the outer row's startReusableNode(), so the open WeChat link and its
                        // spacer stay inside the outer row.
                        composer.endNode()
                        d5a.a(cy9.u(modifier, o24.i(8.0f)), composer, 6)
                        val openWechatText = dba.a(R.string.wechat_mp_code_open_wechat, composer, 0)
                        val openWechatColor = COLOR_579647
                        val openWechatSize = yya.f(12)
                        val openWechatWeight = fontWeights.f()
                        // The click lambda stored by the composer is reused. A new one is built
                        // and stored with updateRememberedValue only when changed reports onOpenWechat as changed, or when
                        // the stored value equals Composer.Empty.
                        val openWechatChanged = composer.changed(onOpenWechat)
                        var openWechatClick = composer.rememberedValue()
                        if (openWechatChanged || openWechatClick == Composer.Empty) {
                            openWechatClick = { onOpenWechatClicked(onOpenWechat) }
                            composer.updateRememberedValue(openWechatClick)
                        }
                        gwa.e(
                            openWechatText,
                            fc2.l(modifier, false, null, null, null, openWechatClick as () -> Any?, 15, null),
                            openWechatColor, openWechatSize, null, openWechatWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131024
                        )
                        composer.endNode()
                        // forceSmsState is the countdown handed over by codeChannelHintContent, so
                        // the force-SMS link shows only at 0: right after a WeChat send the
                        // countdown is 60 and the link stays hidden for that minute.
                        if (forceSmsState == 0) {
                            composer.startReplaceGroup(1343978207)
                            d5a.a(cy9.i(modifier, o24.i(6.0f)), composer, 6)
                            val buttonRowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                            val buttonRowPolicy = l79.b(arrangement.d(), alignment.l(), composer, 6)
                            val buttonRowKeyHash = j13.b(composer, 0).hashCode()
                            val buttonRowLocalMap = composer.currentCompositionLocalMap
                            val buttonRowMaterialized = j33.f(composer, buttonRowModifier)
                            val buttonRowConstructor = nodeFactory.k()
                            if (composer.applier == null) {
                                j13.d()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(buttonRowConstructor)
                            } else {
                                composer.useNode()
                            }
                            val buttonRowUpdater = veb.b(composer)
                            veb.e(buttonRowUpdater, buttonRowPolicy, nodeFactory.m())
                            veb.e(buttonRowUpdater, buttonRowLocalMap, nodeFactory.o())
                            veb.e(buttonRowUpdater, buttonRowKeyHash, nodeFactory.l())
                            veb.d(buttonRowUpdater, nodeFactory.j())
                            veb.e(buttonRowUpdater, buttonRowMaterialized, nodeFactory.n())
                            val forceSmsText = dba.a(R.string.switch_to_force_sms_btn, composer, 0)
                            val forceSmsColor = COLOR_3D659F
                            val forceSmsSize = yya.f(12)
                            // The link calls onSwitchToForceSms with true, which reaches
                            // sendVerifyCode as forceSms and requests a new code.
                            val forceSmsChanged = composer.changed(onSwitchToForceSms)
                            var forceSmsClick = composer.rememberedValue()
                            if (forceSmsChanged || forceSmsClick == Composer.Empty) {
                                forceSmsClick = { onSwitchToForceSmsClicked(onSwitchToForceSms) }
                                composer.updateRememberedValue(forceSmsClick)
                            }
                            gwa.e(
                                forceSmsText,
                                fc2.l(modifier, false, null, null, null, forceSmsClick as () -> Any?, 15, null),
                                forceSmsColor, forceSmsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131056
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // An empty branch that still takes the replace-group pair, so both outcomes of
                            // forceSmsState produce matching group calls.
                            composer.startReplaceGroup(1344868093)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else if (channel == "sms") {
                        composer.startReplaceGroup(1345037508)
                        // accentColor is picked once from two colours by a condition read through
                        // yw6, then reused for the box fill, its border, the icon and the tip, so
                        // all of them change together.
                        val accentColor = if (yw6.a.a(composer, 6).o()) COLOR_3D659F else df2.d(4284790262L)
                        val boxModifier = j08.n(
                            dv1.h(
                                nm1.c(
                                    cy9.h(modifier, 0.0f, 1, null),
                                    we2.r(accentColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null),
                                    a79.c(o24.i(8.0f))
                                ),
                                o24.i(0.8f),
                                we2.r(accentColor, 0.35f, 0.0f, 0.0f, 0.0f, 14, null),
                                a79.c(o24.i(8.0f))
                            ),
                            o24.i(10.0f),
                            o24.i(7.0f)
                        )
                        val arrangement = te1.a
                        val horizontalArrangement = arrangement.f()
                        val alignment = rs0.a_4
                        val measurePolicy = l79.b(horizontalArrangement, alignment.i(), composer, 54)
                        val compositeKeyHash = j13.b(composer, 0).hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = j33.f(composer, boxModifier)
                        val nodeFactory = w23.u
                        val constructor = nodeFactory.k()
                        if (composer.applier == null) {
                            j13.d()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = veb.b(composer)
                        veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                        veb.e(rowUpdater, localMap, nodeFactory.o())
                        veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                        veb.d(rowUpdater, nodeFactory.j())
                        veb.e(rowUpdater, materialized, nodeFactory.n())
                        val rowScope = p79.a
                        val verticalAlignment = alignment.i()
                        val weightedModifier = o79.b(rowScope, modifier, 1.0f, false, 2, null)
                        val innerPolicy = l79.b(arrangement.g(), verticalAlignment, composer, 48)
                        val innerKeyHash = j13.b(composer, 0).hashCode()
                        val innerLocalMap = composer.currentCompositionLocalMap
                        val innerMaterialized = j33.f(composer, weightedModifier)
                        val innerConstructor = nodeFactory.k()
                        if (composer.applier == null) {
                            j13.d()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(innerConstructor)
                        } else {
                            composer.useNode()
                        }
                        val innerUpdater = veb.b(composer)
                        veb.e(innerUpdater, innerPolicy, nodeFactory.m())
                        veb.e(innerUpdater, innerLocalMap, nodeFactory.o())
                        veb.e(innerUpdater, innerKeyHash, nodeFactory.l())
                        veb.d(innerUpdater, nodeFactory.j())
                        veb.e(innerUpdater, innerMaterialized, nodeFactory.n())
                        gj5.c(s0a.a(jj5.a.a), null, cy9.p(modifier, o24.i(15.0f)), accentColor, composer, 432, 0)
                        d5a.a(cy9.u(modifier, o24.i(6.0f)), composer, 6)
                        val sentTip = dba.a(R.string.sms_code_sent_short_tip, composer, 0)
                        val sentTipSize = yya.f(12)
                        val fontWeights = sv4.b
                        gwa.e(
                            sentTip, null, accentColor, sentTipSize, null, fontWeights.d(), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                        )
                        // Two endNode() calls in a row: the first matches the inner node and the second
                        // the outer row. The button row that follows is a sibling of the box, not
                        // a child.
                        composer.endNode()
                        composer.endNode()
                        d5a.a(cy9.i(modifier, o24.i(6.0f)), composer, 6)
                        val buttonRowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                        val buttonRowPolicy = l79.b(arrangement.d(), alignment.i(), composer, 54)
                        val buttonRowKeyHash = j13.b(composer, 0).hashCode()
                        val buttonRowLocalMap = composer.currentCompositionLocalMap
                        val buttonRowMaterialized = j33.f(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeFactory.k()
                        if (composer.applier == null) {
                            j13.d()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(buttonRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val buttonRowUpdater = veb.b(composer)
                        veb.e(buttonRowUpdater, buttonRowPolicy, nodeFactory.m())
                        veb.e(buttonRowUpdater, buttonRowLocalMap, nodeFactory.o())
                        veb.e(buttonRowUpdater, buttonRowKeyHash, nodeFactory.l())
                        veb.d(buttonRowUpdater, nodeFactory.j())
                        veb.e(buttonRowUpdater, buttonRowMaterialized, nodeFactory.n())
                        // After an SMS send the official-account route is still offered: this link
                        // opens showWeChatMpCodeDialog through onGetWechatMPCode and sends
                        // nothing.
                        val getCodeText = dba.a(R.string.wechat_mp_get_code_btn, composer, 0)
                        val getCodeColor = COLOR_579647
                        val getCodeSize = yya.f(12)
                        val getCodeWeight = fontWeights.d()
                        val getCodeChanged = composer.changed(onGetWechatMPCode)
                        var getCodeClick = composer.rememberedValue()
                        if (getCodeChanged || getCodeClick == Composer.Empty) {
                            getCodeClick = { onGetWechatMPCodeClicked(onGetWechatMPCode) }
                            composer.updateRememberedValue(getCodeClick)
                        }
                        gwa.e(
                            getCodeText,
                            fc2.l(modifier, false, null, null, null, getCodeClick as () -> Any?, 15, null),
                            getCodeColor, getCodeSize, null, getCodeWeight, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 199680, 0, 131024
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1348273846)
                        // With no known channel, SMS mode shows nothing, while REGISTER and
                        // FORGOT_PASSWORD show a one-line WeChat priority hint; PASSWORD never
                        // gets here, since LoginForm draws the hint only inside the code row.
                        if (mode != LoginMode.SMS) {
                            composer.startReplaceGroup(1348336342)
                            val rowModifier = j08.o(cy9.h(modifier, 0.0f, 1, null), o24.i(4.0f), 0.0f, 2, null)
                            val verticalAlignment = rs0.a_4.i()
                            val measurePolicy = l79.b(te1.a.g(), verticalAlignment, composer, 48)
                            val compositeKeyHash = j13.b(composer, 0).hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = j33.f(composer, rowModifier)
                            val nodeFactory = w23.u
                            val constructor = nodeFactory.k()
                            if (composer.applier == null) {
                                j13.d()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            val rowUpdater = veb.b(composer)
                            veb.e(rowUpdater, measurePolicy, nodeFactory.m())
                            veb.e(rowUpdater, localMap, nodeFactory.o())
                            veb.e(rowUpdater, compositeKeyHash, nodeFactory.l())
                            veb.d(rowUpdater, nodeFactory.j())
                            veb.e(rowUpdater, materialized, nodeFactory.n())
                            val rowScope = p79.a
                            ek5.d(
                                x38.c(R.mipmap.wechat, composer, 0), null, cy9.p(modifier, o24.i(14.0f)), null,
                                null, 0.0f, null, composer, s38.g or 0x1b0, 120
                            )
                            d5a.a(cy9.u(modifier, o24.i(5.0f)), composer, 6)
                            gwa.e(
                                dba.a(R.string.wechat_priority_code_hint, composer, 0), null, we2.b.e(), yya.f(11),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                                131058
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // An empty branch that keeps the replace-group pairing for LoginMode.SMS.
                            composer.startReplaceGroup(1349450141)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    // The hidden case keeps an empty group too, so showing and hiding the hint
                    // produce matching group calls.
                    composer.startReplaceGroup(1349527517)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached when shouldExecute(...) returned false. None of the click lambdas are rebuilt on
                // this path.
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /**
         * Click targets remembered by codeChannelHint; each forwards one call.
         */
        @JvmStatic
        private fun onOpenWechatClicked(onOpenWechat: () -> Any?): Unit {
            onOpenWechat.invoke()
            return Unit
        }

        /**
         * Always passes true, as this link exists only to force SMS.
         */
        @JvmStatic
        private fun onSwitchToForceSmsClicked(onSwitchToForceSms: (Any?) -> Any?): Unit {
            onSwitchToForceSms.invoke(true)
            return Unit
        }

        @JvmStatic
        private fun onGetWechatMPCodeClicked(onGetWechatMPCode: () -> Any?): Unit {
            onGetWechatMPCode.invoke()
            return Unit
        }

        /**
         * Adds the login form as a single item of the list.
         */
        @JvmStatic
        private fun addLoginItem(
            mode: LoginMode,
            dialog: AGLoginBottomSheetDialog,
            setLoginMode: (Any?) -> Any?,
            isEmail: Boolean,
            codeChannelHint: y15,
            agreeState: MutableState<Any?>,
            account: String,
            busy: Boolean,
            password: String,
            code: String,
            setBusy: (Any?) -> Any?,
            onLogin: (Any?) -> Any?,
            token: String,
            qrBitmapState: MutableState<Any?>,
            qrStatusState: MutableState<Any?>,
            reloadCountState: MutableState<Any?>,
            setCodeChannel: (Any?) -> Any?,
            setAccount: (Any?) -> Any?,
            accountFocus: FocusRequester,
            codeFocus: FocusRequester,
            setPassword: (Any?) -> Any?,
            passwordVisibleState: MutableState<Any?>,
            setCode: (Any?) -> Any?,
            codeChannel: String,
            countdown: Int,
            onSend: () -> Any?,
            context: Context,
            listScope: ug6
        ): Unit {
            // The item lambda captures every argument and hands it to loginItemContent as
            // received; the item scope, composer and changed flags arrive as Any? and are cast
            // back.
            ug6.f(
                listScope, null, null,
                yk2.b(
                    260075536, true,
                    a25 { itemScope, itemComposer, itemChanged ->
                        loginItemContent(
                            mode, dialog, setLoginMode, isEmail, codeChannelHint, agreeState, account,
                            busy, password, code, setBusy, onLogin, token,
                            qrBitmapState, qrStatusState, reloadCountState, setCodeChannel, setAccount, accountFocus,
                            codeFocus, setPassword, passwordVisibleState, setCode, codeChannel, countdown, onSend,
                            context, itemScope as LazyItemScope, itemComposer as Composer, itemChanged as Int
                        )
                    }
                ),
                3, null
            )
            return Unit
        }


        /** Decoration of the verification code field: shows a hint while the code is empty. */
        @JvmStatic
        private fun codeHintBox(
            code: String,
            innerField: Action2,
            composer: Composer,
            changed: Int
        ): Unit {
            // Bits of mask 6 in changed say whether the caller already knows if innerField
            // changed; if not, changedInstance decides, giving 4 for a different instance and 2
            // for the same one. Example: changed 0 with the same innerField gives dirty 2.
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changedInstance(innerField)) 4 else 2)
            }
            // With dirty 2, dirty and 0x13 is 2, not 18, so the first argument is true; it is
            // false only when bits 0x10 and 0x2 are set and bit 0x1 is clear.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        1100113744, dirty, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:1154)"
                    )
                }
                // The hint and the field share this box, both placed at its top start.
                val alignment = Alignment.Companion.topStart()
                val baseModifier = Modifier.Companion
                val measureRule = BoxLayouts.measureRule(alignment, false)
                val keyHash = ComposeNodes.keyHash(composer, 0).hashCode()
                val locals = composer.currentLocals()
                val modifier = ModifierMaterializer.materialize(composer, baseModifier)
                val nodes = NodeFactory.Companion
                val factory = nodes.factory()
                if (composer.applier() == null) {
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = NodeUpdater.of(composer)
                NodeUpdater.set(updater, measureRule, nodes.measureRuleSetter())
                NodeUpdater.set(updater, locals, nodes.localsSetter())
                NodeUpdater.set(updater, keyHash, nodes.keyHashSetter())
                NodeUpdater.initialize(updater, nodes.deactivationCheck())
                NodeUpdater.set(updater, modifier, nodes.modifierSetter())
                // The hint shows only while code is empty; both outcomes open and close a group
                // with their own number.
                if (code.isEmpty()) {
                    composer.startReplaceGroup(109014773)
                    val hint = StringResources.string(R.string.please_input_verity_code, composer, 0)
                    val fontSize = TextUnits.sp(14)
                    TextViews.text(
                        hint, null, Color.Companion.gray(), fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(109397964)
                    composer.endReplaceGroup()
                }
                // Only the bits of mask 0xe reach the text field: dirty 4 passes 4, dirty 5 also
                // passes 4.
                innerField.invoke(composer, dirty and 0xe)
                // Closes the box node opened by startReusableNode above, with hint and field as
                // its children.
                composer.endNode()
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /** Label of the send button: remaining seconds while counting down, otherwise "send". */
        @JvmStatic
        private fun sendButtonLabel(
            countdown: Int,
            row: RowScope,
            composer: Composer,
            changed: Int
        ): Unit {
            // Mask 0x11 tests bits 0x10 and 0x1: changed 16 makes the first argument false, while
            // 0 or 17 make it true.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        2138394179, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:1180)"
                    )
                }
                val label: String
                // Example: countdown 42 gives "42s"; 0 or a negative value reads R.string.send.
                if (countdown > 0) {
                    // The counting branch closes its group at once as it reads no resource; the
                    // idle branch reads the string inside its group.
                    composer.startReplaceGroup(2002442578)
                    composer.endReplaceGroup()
                    label = countdown.toString() + "s"
                } else {
                    composer.startReplaceGroup(2002443264)
                    label = StringResources.string(R.string.send, composer, 0)
                    composer.endReplaceGroup()
                }
                TextViews.text(
                    label, null, COLOR_WHITE, TextUnits.sp(13), null, FontWeight.Companion.bold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        @JvmStatic
        private fun switchToPasswordMode(setLoginMode: Action1): Unit {
            // Switching to password mode changes loginMode, which also restarts the QR code load
            // keyed on it.
            setLoginMode.invoke(LoginMode.PASSWORD)
            return Unit
        }

        /**
         * Reads the bitmap a StateBox holds; null until a code is generated.
         */
        @JvmStatic
        private fun qrBitmapOf(state: StateBox): Bitmap? {
            return state.getValue() as Bitmap?
        }

        @JvmStatic
        internal fun setQrBitmap(state: StateBox, bitmap: Bitmap?) {
            state.setValue(bitmap)
        }

        @JvmStatic
        fun noOp(): Unit = Unit

        /**
         * Public entry the code field calls; forwards every argument unchanged to applyCodeInput.
         */
        @JvmStatic
        fun onCodeInput(
            onCodeComplete: Action1,
            focus: FocusRequester,
            keyboard: SoftwareKeyboardController?,
            dialog: AGLoginBottomSheetDialog,
            setCode: Action1,
            codeChannel: String,
            value: String
        ): Unit {
            return applyCodeInput(onCodeComplete, focus, keyboard, dialog, setCode, codeChannel, value)
        }

        /**
         * Public entry of submit's password-login failure; forwards unchanged to
         * applyPasswordLoginError.
         */
        @JvmStatic
        fun onPasswordLoginError(
            dialog: AGLoginBottomSheetDialog,
            onModeChange: Action1,
            emailLoginEnabled: Boolean,
            setLoading: Action1,
            code: Int,
            message: String
        ): Unit {
            return applyPasswordLoginError(dialog, onModeChange, emailLoginEnabled, setLoading, code, message)
        }

        /**
         * Forwards unchanged to applyCodeLoginError.
         */
        @JvmStatic
        fun onCodeLoginError(dialog: AGLoginBottomSheetDialog, setLoading: Action1, code: Int, message: String): Unit {
            return applyCodeLoginError(dialog, setLoading, code, message)
        }

        /**
         * Forwards unchanged to passwordHintBox.
         */
        @JvmStatic
        fun passwordFieldDecoration(text: String, innerField: Action2, composer: Composer, changed: Int): Unit {
            return passwordHintBox(text, innerField, composer, changed)
        }

        /** Body of the bottom sheet: remembers the login form state and lays out the form list. */
        @JvmStatic
        fun BottomContent(
            dialog: AGLoginBottomSheetDialog,
            column: ColumnScope,
            composer: Composer,
            changed: Int
        ): Unit {
            // Same skip test as sendButtonLabel: only a changed value with bit 0x10 set and bit
            // 0x1 clear can skip the body.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        833465093, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous> (AGLoginBottomSheetDialog.kt:158)"
                    )
                }
                val slots = Composer.Companion
                // Every remembered value below is read with rememberedValue in a fixed order and
                // created only when its slot holds the empty marker; adding, removing or
                // reordering one of these blocks shifts the slot every later block reads.
                var passwordVisibleValue = composer.rememberedValue()
                if (passwordVisibleValue === slots.empty()) {
                    passwordVisibleValue = StateFactory.stateOf(false)
                    composer.updateRememberedValue(passwordVisibleValue)
                }
                val passwordVisibleState = passwordVisibleValue as StateBox
                val baseModifier = Modifier.Companion
                val measureRule = ColumnLayouts.measureRule(
                    Arrangement.instance.top(), Alignment.Companion.start(), composer, 0
                )
                val keyHash = ComposeNodes.keyHash(composer, 0).hashCode()
                val locals = composer.currentLocals()
                val modifier = ModifierMaterializer.materialize(composer, baseModifier)
                val nodes = NodeFactory.Companion
                val factory = nodes.factory()
                if (composer.applier() == null) {
                    ComposeNodes.invalidApplier()
                }
                // This column node stays open until the endNode near the end of this method, so
                // every state, effect and the list below belong to it.
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = NodeUpdater.of(composer)
                NodeUpdater.set(updater, measureRule, nodes.measureRuleSetter())
                NodeUpdater.set(updater, locals, nodes.localsSetter())
                NodeUpdater.set(updater, keyHash, nodes.keyHashSetter())
                NodeUpdater.initialize(updater, nodes.deactivationCheck())
                NodeUpdater.set(updater, modifier, nodes.modifierSetter())

                // Account: last login phone, else last login email
                var accountValue = composer.rememberedValue()
                // The starting value is the last login phone, or the last login email when the
                // phone is empty; it is read only when the slot is first filled.
                if (accountValue === slots.empty()) {
                    accountValue = StateFactory.stateOf(
                        AGV2UserUtils.getLoginPhone().ifEmpty { AGV2UserUtils.getLoginEmail() }
                    )
                    composer.updateRememberedValue(accountValue)
                }
                val accountState = accountValue as StateBox
                val account = accountState.current() as String
                val setAccount = accountState.setter()
                // isEmail is recomputed on every composition from the current account: typing "a@"
                // makes it true at once, hiding the area code and the channel hint and passing the
                // email flag to every callback below.
                val isEmail = TextSearch.contains(account, "@")

                var countdownValue = composer.rememberedValue()
                if (countdownValue === slots.empty()) {
                    // Seconds left on the send cooldown; 0 means the send button is enabled.
                    countdownValue = StateFactory.stateOf(0)
                    composer.updateRememberedValue(countdownValue)
                }
                val countdownState = countdownValue as StateBox
                val countdown = (countdownState.current() as Number).toInt()
                val setCountdown = countdownState.setter()

                var codeChannelValue = composer.rememberedValue()
                if (codeChannelValue === slots.empty()) {
                    // The channel the last phone code went through, compared against "wechat_mp"
                    // and "sms" elsewhere; "" until a phone code is sent.
                    codeChannelValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(codeChannelValue)
                }
                val codeChannelState = codeChannelValue as StateBox
                val codeChannel = codeChannelState.current() as String
                val setCodeChannel = codeChannelState.setter()

                var codeValue = composer.rememberedValue()
                if (codeValue === slots.empty()) {
                    codeValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(codeValue)
                }
                val codeState = codeValue as StateBox
                val code = codeState.current() as String
                val setCode = codeState.setter()

                var passwordValue = composer.rememberedValue()
                if (passwordValue === slots.empty()) {
                    passwordValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(passwordValue)
                }
                val passwordState = passwordValue as StateBox
                val password = passwordState.current() as String
                val setPassword = passwordState.setter()

                var loginModeValue = composer.rememberedValue()
                if (loginModeValue === slots.empty()) {
                    // Starts at initialLoginMode; afterwards only this state changes, so later
                    // changes of the property are not seen.
                    loginModeValue = StateFactory.stateOf(dialog.initialLoginMode)
                    composer.updateRememberedValue(loginModeValue)
                }
                val loginModeState = loginModeValue as StateBox
                val loginMode = loginModeState.current() as LoginMode
                val setLoginMode = loginModeState.setter()

                var qrBitmapValue = composer.rememberedValue()
                if (qrBitmapValue === slots.empty()) {
                    // A null bitmap means no QR code has been loaded yet.
                    qrBitmapValue = StateFactory.stateOf(null)
                    composer.updateRememberedValue(qrBitmapValue)
                }
                val qrBitmapState = qrBitmapValue as StateBox

                var qrStatusValue = composer.rememberedValue()
                if (qrStatusValue === slots.empty()) {
                    // Starts as "loading" before the first QR code load reports a result.
                    qrStatusValue = StateFactory.stateOf("loading")
                    composer.updateRememberedValue(qrStatusValue)
                }
                val qrStatusState = qrStatusValue as StateBox

                var qrSceneIdValue = composer.rememberedValue()
                if (qrSceneIdValue === slots.empty()) {
                    // Scene id of the current QR session; the poll loop waits while it is empty.
                    qrSceneIdValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(qrSceneIdValue)
                }
                val qrSceneIdState = qrSceneIdValue as StateBox

                var reloadCountValue = composer.rememberedValue()
                if (reloadCountValue === slots.empty()) {
                    // Bumped by the retry text and passed as a key of the QR loader effect.
                    reloadCountValue = StateFactory.stateOf(0)
                    composer.updateRememberedValue(reloadCountValue)
                }
                val reloadCountState = reloadCountValue as StateBox

                var scopeValue = composer.rememberedValue()
                if (scopeValue === slots.empty()) {
                    // The remembered scope launches the QR bitmap generation and the bind
                    // follow-up from callbacks that are not coroutines themselves.
                    scopeValue = Effects.scopeOf(EmptyCoroutineContext.instance, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope

                var busyValue = composer.rememberedValue()
                if (busyValue === slots.empty()) {
                    // Busy flag of every request; drives the button spinner and the guards in
                    // submit and loginWithCode.
                    busyValue = StateFactory.stateOf(false)
                    composer.updateRememberedValue(busyValue)
                }
                val busyState = busyValue as StateBox
                val busy = busyState.current() as Boolean
                val setBusy = busyState.setter()

                var tokenValue = composer.rememberedValue()
                if (tokenValue === slots.empty()) {
                    // Filled by tokenLoader when the sheet opens.
                    tokenValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(tokenValue)
                }
                val tokenState = tokenValue as StateBox
                val token = tokenState.current() as String
                val setToken = tokenState.setter()

                val context = composer.consume(ContextLocals.localContext()) as Context
                val unit = Unit
                // The checks are joined with or, not ||, so every check runs on each composition;
                // each one compares against and stores its own slot, and skipping one would leave
                // the later reads out of step.
                val tokenLoaderChanged = composer.changedInstance(context) or composer.changed(setToken)
                var tokenLoader = composer.rememberedValue()
                if (tokenLoaderChanged || tokenLoader === slots.empty()) {
                    tokenLoader = loadTokenBlock(context, setToken, null)
                    composer.updateRememberedValue(tokenLoader)
                }
                // The effect's only key is Unit, so it is launched once when the content enters
                // composition and not again when tokenLoader is rebuilt.
                Effects.launchedEffect(unit, tokenLoader as Action2, composer, 6)

                var accountFocusValue = composer.rememberedValue()
                if (accountFocusValue === slots.empty()) {
                    // The FocusRequesters are remembered so the same instance stays attached to
                    // the account and code fields across recompositions.
                    accountFocusValue = FocusRequester()
                    composer.updateRememberedValue(accountFocusValue)
                }
                val accountFocus = accountFocusValue as FocusRequester
                // Read as nullable; sendVerifyCode uses it only through ?. calls.
                val keyboard = composer.consume(UiLocals.localKeyboard()) as SoftwareKeyboardController?
                var codeFocusValue = composer.rememberedValue()
                if (codeFocusValue === slots.empty()) {
                    codeFocusValue = FocusRequester()
                    composer.updateRememberedValue(codeFocusValue)
                }
                val codeFocus = codeFocusValue as FocusRequester

                var agreeValue = composer.rememberedValue()
                if (agreeValue === slots.empty()) {
                    // Starts from initialAgree; LoginForm's checkbox writes it afterwards.
                    agreeValue = StateFactory.stateOf(dialog.initialAgree)
                    composer.updateRememberedValue(agreeValue)
                }
                val agreeState = agreeValue as StateBox

                // Reload the QR code whenever the login mode or the reload counter changes
                val reloadCount: Int = reloadCountOf(reloadCountState)
                // The loader is rebuilt for a new mode, dialog or scope; reloadCount is not
                // captured by it but is a key of the effect below, so a retry relaunches the same
                // block.
                val qrCodeLoaderChanged = composer.changedInt(loginMode.ordinal) or
                        composer.changedInstance(dialog) or composer.changedInstance(scope)
                var qrCodeLoader = composer.rememberedValue()
                if (qrCodeLoaderChanged || qrCodeLoader === slots.empty()) {
                    qrCodeLoader = loadQrCodeBlock(
                        loginMode, dialog, qrStatusState, qrBitmapState, scope, qrSceneIdState, null
                    )
                    composer.updateRememberedValue(qrCodeLoader)
                }
                // The QR code load restarts whenever loginMode or reloadCount changes. Bumping
                // reloadCountState reloads the QR code in the same mode, and switching mode
                // reloads it as well.
                Effects.launchedEffectPair(loginMode, reloadCount, qrCodeLoader as Action2, composer, 0)

                // sendCode is rebuilt when the account, email flag, mode, dialog, keyboard or
                // either setter changes, so a tap sends with current values; codeFocus is
                // remembered once and needs no check.
                val sendCodeChanged = composer.changed(account) or composer.changedBoolean(isEmail) or
                        composer.changedInt(loginMode.ordinal) or composer.changedInstance(dialog) or
                        composer.changed(keyboard) or composer.changed(setCountdown) or composer.changed(setCodeChannel)
                var sendCodeValue = composer.rememberedValue()
                if (sendCodeChanged || sendCodeValue === slots.empty()) {
                    // forceSms arrives as Any? and is cast: onSendClick passes false, the
                    // force-SMS link true.
                    sendCodeValue = Action1 { forceSms ->
                        sendCodeFromForm(
                            account, isEmail, loginMode, dialog, codeFocus, keyboard, setCountdown, setCodeChannel,
                            forceSms as Boolean
                        )
                    }
                    composer.updateRememberedValue(sendCodeValue)
                }
                val sendCode = sendCodeValue as Action1

                // onSend depends only on the sendCode instance, so the two are rebuilt together.
                val onSendChanged = composer.changed(sendCode)
                var onSendValue = composer.rememberedValue()
                if (onSendChanged || onSendValue === slots.empty()) {
                    onSendValue = Action0 { onSendClick(sendCode) }
                    composer.updateRememberedValue(onSendValue)
                }
                val onSend = onSendValue as Action0

                // openWechat depends only on context; getWechatMpCode below also depends on
                // openWechat, since its dialog's OK calls it.
                val openWechatChanged = composer.changedInstance(context)
                var openWechatValue = composer.rememberedValue()
                if (openWechatChanged || openWechatValue === slots.empty()) {
                    openWechatValue = Action0 { openWechatFromHint(context) }
                    composer.updateRememberedValue(openWechatValue)
                }
                val openWechat = openWechatValue as Action0

                val getWechatMpCodeChanged = composer.changedInstance(context) or composer.changed(openWechat)
                var getWechatMpCodeValue = composer.rememberedValue()
                if (getWechatMpCodeChanged || getWechatMpCodeValue === slots.empty()) {
                    getWechatMpCodeValue = Action0 { showWechatMpCodeFromHint(context, openWechat) }
                    composer.updateRememberedValue(getWechatMpCodeValue)
                }
                val getWechatMpCode = getWechatMpCodeValue as Action0

                // agreeState is not checked because loginWithCompleteCode reads its value at call
                // time; busy, account, isEmail and token are captured values, so the lambda is
                // rebuilt when they change.
                val onLoginChanged = composer.changedBoolean(busy) or composer.changed(account) or
                        composer.changedBoolean(isEmail) or composer.changed(token) or composer.changed(setBusy) or
                        composer.changedInstance(dialog)
                var onLoginValue = composer.rememberedValue()
                if (onLoginChanged || onLoginValue === slots.empty()) {
                    onLoginValue = Action1 { value ->
                        loginWithCompleteCode(busy, agreeState, account, isEmail, token, setBusy, dialog, value as String)
                    }
                    composer.updateRememberedValue(onLoginValue)
                }
                val onLogin = onLoginValue as Action1

                var pendingValue = composer.rememberedValue()
                if (pendingValue === slots.empty()) {
                    // The last code taken from the clipboard, handed to
                    // readCodeFromClipboardOnResume as lastDetectedSmsCode so a repeated clipboard
                    // is ignored; it lasts as long as this composition.
                    pendingValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(pendingValue)
                }
                val pendingState = pendingValue as StateBox

                // The lifecycle owner the clipboard observer is added to.
                val lifecycle = composer.consume(ContextLocals.localLifecycle()) as LifecycleOwner
                val isEmailChanged = composer.changedBoolean(isEmail)
                // The block captures mode, email flag, context, setCode, dialog, onLogin and
                // lifecycle; lifecycle, loginMode and isEmail are also the effect's keys, so a
                // mode change re-registers the observer with the new mode.
                val lifecycleEffectChanged = composer.changedInt(loginMode.ordinal) or isEmailChanged or
                        composer.changedInstance(context) or composer.changed(setCode) or
                        composer.changedInstance(dialog) or composer.changed(onLogin) or
                        composer.changedInstance(lifecycle)
                var lifecycleEffectValue = composer.rememberedValue()
                if (lifecycleEffectChanged || lifecycleEffectValue === slots.empty()) {
                    lifecycleEffectValue = { effectScope: Any? ->
                        observeClipboardOnResume(
                            lifecycle, isEmail, loginMode, context, pendingState, setCode, dialog, onLogin,
                            effectScope as DisposableEffectScope
                        )
                    }
                    composer.updateRememberedValue(lifecycleEffectValue)
                }
                val lifecycleEffect = lifecycleEffectValue as (Any?) -> Any?
                Effects.disposableEffect(lifecycle, loginMode, isEmail, lifecycleEffect, composer, 0)

                // Captures isEmail, codeChannel, countdown and loginMode of this composition and
                // is handed to ComposableLambdas.remembered; LoginForm draws the result under the
                // code field.
                val formLambda = Action2 { innerComposer, innerChanged ->
                    codeChannelHintContent(
                        isEmail, codeChannel, countdown, loginMode, openWechat, sendCode, getWechatMpCode,
                        innerComposer as Composer, innerChanged as Int
                    )
                }
                val formContent = ComposableLambdas.remembered(-599557851, true, formLambda, composer, 54)
                val fullWidth = SizeModifiers.fillWidth(baseModifier)
                // The list takes the full width, is capped at a height of 400 and padded by 24 and
                // 8.
                val listModifier = PaddingModifiers.padding(
                    SizeModifiers.heightLimit(fullWidth, max = Dimens.of(400.0f)),
                    Dimens.of(24.0f),
                    Dimens.of(8.0f)
                )
                // The item lambda captures every plain value of the form; state holders such as
                // agreeState, qrBitmapState and the focus requesters are remembered once and left
                // out of the check.
                val listContentChanged = composer.changedInt(loginMode.ordinal) or composer.changedInstance(dialog) or
                        composer.changed(setLoginMode) or composer.changedBoolean(isEmail) or
                        composer.changed(account) or composer.changed(setCodeChannel) or composer.changed(setAccount) or
                        composer.changed(password) or composer.changed(setPassword) or
                        composer.changed(code) or composer.changed(setCode) or composer.changed(codeChannel) or
                        composer.changed(onLogin) or composer.changedInt(countdown) or composer.changed(onSend) or
                        composer.changedBoolean(busy) or composer.changed(setBusy) or composer.changed(token) or
                        composer.changedInstance(context)
                var listContent = composer.rememberedValue()
                if (listContentChanged || listContent === slots.empty()) {
                    listContent = Action1 { item ->
                        loginListContent(
                            loginMode, dialog, setLoginMode, isEmail, formContent, agreeState, account, busy,
                            password, code, setBusy, onLogin, token, qrBitmapState, qrStatusState,
                            reloadCountState, setCodeChannel, setAccount, accountFocus, codeFocus, setPassword,
                            passwordVisibleState, setCode, codeChannel, countdown, onSend, context, item as ListScope
                        )
                    }
                    composer.updateRememberedValue(listContent)
                }
                // The lazy column gets listContent, which adds the one login item.
                LazyLists.column(
                    listModifier, null, null, false, null, null, null, false, null, listContent as Action1,
                    composer, 6, 510
                )

                val dialogEffectChanged = composer.changedInstance(dialog)
                var dialogEffect = composer.rememberedValue()
                if (dialogEffectChanged || dialogEffect === slots.empty()) {
                    dialogEffect = expandSheetBlock(dialog, null)
                    composer.updateRememberedValue(dialogEffect)
                }
                // Also keyed only on Unit: the sheet is expanded once, when the content first
                // composes.
                Effects.launchedEffect(unit, dialogEffect as Action2, composer, 6)
                // Closes the column node opened before the first state slot.
                composer.endNode()
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /**
         * The code field's input (onCodeInput): digits only, and a complete code signs in with
         * the keyboard put away. [codeChannel] is the channel the code went through.
         */
        @JvmStatic
        private fun applyCodeInput(
            onCodeComplete: Action1,
            focus: FocusRequester,
            keyboard: SoftwareKeyboardController?,
            dialog: AGLoginBottomSheetDialog,
            setCode: Action1,
            codeChannel: String,
            value: String
        ): Unit {
            // onCodeChanged stores the filtered digits before deciding on completion, so the field
            // shows the full code before focus is released and the login starts.
            dialog.onCodeChanged({ setCode.invoke(it) }, codeChannel, { code ->
                focus.freeFocus()
                // keyboard is null on the LoginForm path, so only freeFocus takes effect there.
                keyboard?.hide()
                onCodeComplete.invoke(code)
            }, value)
            return Unit
        }

        /** A failed password login (onPasswordLoginError): the "password not set" offer, or the message. */
        @JvmStatic
        private fun applyPasswordLoginError(
            dialog: AGLoginBottomSheetDialog,
            onModeChange: Action1,
            emailLoginEnabled: Boolean,
            setLoading: Action1,
            code: Int,
            message: String
        ): Unit {
            // Adapts the Action1 wrappers to the typed callbacks of onPasswordLoginFailed.
            dialog.onPasswordLoginFailed({ setLoading.invoke(it) }, emailLoginEnabled, { onModeChange.invoke(it) }, code, message)
            return Unit
        }

        /** A failed code login (onCodeLoginError): the message, and the form usable again. */
        @JvmStatic
        private fun applyCodeLoginError(
            dialog: AGLoginBottomSheetDialog,
            setLoading: Action1,
            code: Int,
            message: String
        ): Unit {
            // Goes to onLoginErrorNoSwitch: busy cleared, message toasted, mode unchanged.
            dialog.onLoginErrorNoSwitch({ setLoading.invoke(it) }, code, message)
            return Unit
        }

        /** Decoration of the password field (passwordFieldDecoration): a hint while it is empty. */
        @JvmStatic
        private fun passwordHintBox(
            text: String,
            innerField: Action2,
            composer: Composer,
            changed: Int
        ): Unit {
            // Same hint as PasswordInputDecoration; the field is given 0 as its changed value.
            emit(composer) {
                Box(contentAlignment = Alignment.CenterStart) {
                    if (text.isEmpty()) {
                        Text(stringResource(R.string.please_input_your_password), color = Color.Gray, fontSize = 14.sp)
                    }
                    innerField.invoke(currentComposer, 0)
                }
            }
            return Unit
        }

        /** The reload counter of the QR code, which restarts its loader when bumped. */
        @JvmStatic
        private fun reloadCountOf(reloadCountState: StateBox): Int =
            (reloadCountState.current() as Number).toInt()

        /** The send button: a code through the WeChat official account first, not forced by SMS. */
        @JvmStatic
        private fun onSendClick(sendCode: Action1): Unit {
            // false leaves the channel to the view model; the hint's force-SMS link is the only
            // caller passing true.
            sendCode.invoke(false)
            return Unit
        }

        /** "Open WeChat" of the code channel hint. */
        @JvmStatic
        private fun openWechatFromHint(context: Context): Unit {
            openWeChatOrCopyMpName(context)
            return Unit
        }

        /** "Get the code from the WeChat official account" of the code channel hint. */
        @JvmStatic
        private fun showWechatMpCodeFromHint(context: Context, openWechat: Action0): Unit {
            showWeChatMpCodeDialog(context) { openWechat.invoke() }
            return Unit
        }

        /**
         * Signs in with a complete code (onLogin): only with the agreement ticked, once at a time.
         * [token] rides along as loginWithCode's pwd, which no request takes.
         */
        @JvmStatic
        private fun loginWithCompleteCode(
            busy: Boolean,
            agreeState: StateBox,
            account: String,
            isEmail: Boolean,
            token: String,
            setBusy: Action1,
            dialog: AGLoginBottomSheetDialog,
            value: String
        ): Unit {
            // Reads the agreement at call time and toasts when it is off, since loginWithCode's
            // own agreement check returns without a message.
            val agreed = agreeState.current() as Boolean
            if (!agreed) {
                Toaster.show(dialog.getString(R.string.please_agree_privacy_policy))
                return Unit
            }
            // busy goes in as isLoggingIn; agreed is already true, so loginWithCode can still stop
            // silently on an email account, an account of 6 characters or fewer, or a request in
            // flight.
            dialog.loginWithCode(isEmail, agreed, account, busy, token, { setBusy.invoke(it) }, value)
            return Unit
        }

        /** The code channel hint under the code field (formContent), drawn by codeChannelHint. */
        @JvmStatic
        private fun codeChannelHintContent(
            isEmail: Boolean,
            codeChannel: String,
            countdown: Int,
            loginMode: LoginMode,
            openWechat: Action0,
            sendCode: Action1,
            getWechatMpCode: Action0,
            composer: Composer,
            changed: Int
        ): Unit {
            // isEmail becomes hideHint and countdown becomes forceSmsState, so the hint hides for
            // email accounts and the force-SMS link waits for the countdown; sendCode serves as
            // the force-SMS callback.
            codeChannelHint(
                isEmail, codeChannel, countdown, loginMode,
                { openWechat.invoke() }, { sendCode.invoke(it) }, { getWechatMpCode.invoke() },
                composer, changed
            )
            return Unit
        }

        /** Sends the code (sendCode); [forceSms] forces SMS instead of the WeChat official account. */
        @JvmStatic
        private fun sendCodeFromForm(
            account: String,
            isEmail: Boolean,
            loginMode: LoginMode,
            dialog: AGLoginBottomSheetDialog,
            codeFocus: FocusRequester,
            keyboard: SoftwareKeyboardController?,
            setCountdown: Action1,
            setCodeChannel: Action1,
            forceSms: Boolean
        ): Unit {
            // Adapts the setters to the Int and String callbacks sendVerifyCode takes.
            dialog.sendVerifyCode(
                account, isEmail, loginMode, codeFocus, keyboard,
                { setCountdown.invoke(it) }, { setCodeChannel.invoke(it) }, forceSms
            )
            return Unit
        }

        /** The sheet's list: one item, the login form. */
        @JvmStatic
        private fun loginListContent(
            loginMode: LoginMode, dialog: AGLoginBottomSheetDialog, setLoginMode: Action1, isEmail: Boolean,
            formContent: ComposableLambda, agreeState: StateBox, account: String, busy: Boolean, password: String,
            code: String, setBusy: Action1, onLogin: Action1, token: String, qrBitmapState: StateBox,
            qrStatusState: StateBox, reloadCountState: StateBox, setCodeChannel: Action1, setAccount: Action1,
            accountFocus: FocusRequester, codeFocus: FocusRequester, setPassword: Action1, passwordVisibleState: StateBox,
            setCode: Action1, codeChannel: String, countdown: Int, onSend: Action0, context: Context, item: ListScope
        ): Unit {
            // formContent is passed on as the code channel hint drawn under the code field.
            addLoginItem(
                loginMode, dialog, { setLoginMode.invoke(it) }, isEmail, y15 { c, ch -> formContent.invoke(c as Composer, ch as Int) },
                agreeState, account, busy, password, code, { setBusy.invoke(it) }, { onLogin.invoke(it) },
                token, qrBitmapState, qrStatusState, reloadCountState, { setCodeChannel.invoke(it) },
                { setAccount.invoke(it) }, accountFocus, codeFocus, { setPassword.invoke(it) }, passwordVisibleState,
                { setCode.invoke(it) }, codeChannel, countdown, { onSend.invoke() }, context, item
            )
            return Unit
        }

        /**
         * The login form as an item of the list (addLoginItem).
         */
        @JvmStatic
        private fun loginItemContent(
            mode: LoginMode, dialog: AGLoginBottomSheetDialog, setLoginMode: (Any?) -> Any?, isEmail: Boolean,
            codeChannelHint: y15, agreeState: MutableState<Any?>, account: String, busy: Boolean, password: String,
            code: String, setBusy: (Any?) -> Any?, onLogin: (Any?) -> Any?, token: String, qrBitmapState: MutableState<Any?>,
            qrStatusState: MutableState<Any?>, reloadCountState: MutableState<Any?>, setCodeChannel: (Any?) -> Any?, setAccount: (Any?) -> Any?, accountFocus: FocusRequester,
            codeFocus: FocusRequester, setPassword: (Any?) -> Any?, passwordVisibleState: MutableState<Any?>, setCode: (Any?) -> Any?, codeChannel: String,
            countdown: Int, onSend: () -> Any?, context: Context, itemScope: LazyItemScope, composer: Composer, changed: Int
        ): Unit {
            // Wraps each setter in an Action1 for LoginForm; the states go through as received.
            emit(composer) {
                dialog.LoginForm(
                    mode = mode,
                    setLoginMode = Action1 { setLoginMode.invoke(it) },
                    isEmail = isEmail,
                    codeChannelHint = codeChannelHint,
                    agreeState = agreeState,
                    account = account,
                    busy = busy,
                    password = password,
                    setBusy = Action1 { setBusy.invoke(it) },
                    onLogin = Action1 { onLogin.invoke(it) },
                    qrBitmapState = qrBitmapState,
                    qrStatusState = qrStatusState,
                    reloadCountState = reloadCountState,
                    setAccount = Action1 { setAccount.invoke(it) },
                    accountFocus = accountFocus,
                    codeFocus = codeFocus,
                    setPassword = Action1 { setPassword.invoke(it) },
                    passwordVisibleState = passwordVisibleState,
                    setCode = Action1 { setCode.invoke(it) },
                    codeChannel = codeChannel,
                    code = code,
                    countdown = countdown,
                    onSend = onSend,
                    context = context
                )
            }
            return Unit
        }

        /** Reads the session token when the sheet opens (tokenLoader). */
        @JvmStatic
        private fun loadTokenBlock(
            context: Context,
            setToken: Action1,
            continuation: Any?
        ): Action2 = launchedBlock {
            // Reads the token once per launch of the effect.
            setToken.invoke(TokenManager.getToken())
        }

        /** Loads the WeChat QR code of QR-code mode and follows it (qrCodeLoader). */
        @JvmStatic
        private fun loadQrCodeBlock(
            loginMode: LoginMode,
            dialog: AGLoginBottomSheetDialog,
            qrStatusState: StateBox,
            qrBitmapState: StateBox,
            scope: CoroutineScope,
            qrSceneIdState: StateBox,
            continuation: Any?
        ): Action2 = launchedBlock {
            // loginMode is captured, so the block returns at once unless this launch belongs to
            // QR_CODE mode.
            @Suppress("UNCHECKED_CAST")
            loadWechatScanQrCode(
                loginMode, dialog, qrStatusState as MutableState<String>, qrBitmapState as MutableState<Bitmap?>,
                scope, qrSceneIdState as MutableState<String>
            )
        }

        /** Opens the sheet fully (dialogEffect). */
        @JvmStatic
        private fun expandSheetBlock(
            dialog: AGLoginBottomSheetDialog,
            continuation: Any?
        ): Action2 = launchedBlock {
            // Runs once per launch of the Unit-keyed effect.
            expandBottomSheet(dialog)
        }

        /** A LaunchedEffect block as an Action2: the suspend lambda seen as (scope, continuation). */
        private fun launchedBlock(block: suspend CoroutineScope.() -> Unit): Action2 {
            @Suppress("UNCHECKED_CAST")
            val suspendBlock = block as (Any?, Any?) -> Any?
            return Action2 { scope, continuation -> suspendBlock(scope, continuation) }
        }

        /**
         * The clipboard check of the sheet (lifecycleEffect): on resume, a 6-digit code on the
         * clipboard is filled in (setCode) and, in SMS mode, signs in (onLogin).
         */
        @JvmStatic
        private fun observeClipboardOnResume(
            lifecycle: LifecycleOwner,
            isEmail: Boolean,
            loginMode: LoginMode,
            context: Context,
            pendingState: StateBox,
            setCode: Action1,
            dialog: AGLoginBottomSheetDialog,
            onLogin: Action1,
            effectScope: DisposableEffectScope
        ): DisposableEffectResult {
            // The observer reacts to every lifecycle event, but readCodeFromClipboardOnResume acts
            // only on ON_RESUME.
            val observer = LifecycleEventObserver { _, event ->
                @Suppress("UNCHECKED_CAST")
                dialog.readCodeFromClipboardOnResume(
                    event, isEmail, loginMode, context, pendingState as MutableState<String>,
                    { setCode.invoke(it) }, { onLogin.invoke(it) }
                )
            }
            // An observer added to a lifecycle that is already resumed receives the events up to
            // that state, ON_RESUME included, so the clipboard is checked as soon as the effect
            // starts, for example right after switching to SMS mode.
            lifecycle.lifecycle.addObserver(observer)
            // The disposable removes this same observer when the effect leaves or restarts.
            return AGLoginBottomSheetDialogLifecycleDisposable(lifecycle, observer)
        }

        /**
         * Loads the WeChat QR code of QR-code mode and follows its session: scanned, expired, or
         * authorized (sign-in, binding, or the bind flow for a new WeChat account).
         */
        suspend fun loadWechatScanQrCode(
            loginMode: LoginMode,
            agLoginBottomSheetDialog: AGLoginBottomSheetDialog,
            qrStatus: MutableState<String>,
            qrBitmap: MutableState<Bitmap?>,
            scope: CoroutineScope,
            qrSceneId: MutableState<String>
        ) {
            // Runs on every launch of the loader effect, so a switch to another mode only starts a
            // block that returns here; an earlier poll ends once its coroutine is no longer
            // active.
            if (loginMode != LoginMode.QR_CODE) {
                return
            }

            // Reset first, so QrCodeSection shows the spinner and the loop below starts in a
            // pending status.
            qrStatus.value = "loading"
            qrBitmap.value = null
            // The app key goes to the session request and is appended to the QR URL.
            val appKey = PackageMappingUtils.INSTANCE.getAppKey()
            // Success stores the scene id, may append the app key and generates the bitmap in the
            // remembered scope, moving the status to "waiting" only once the bitmap is set;
            // failure sets "error", which ends the loop below and shows the retry text.
            agLoginBottomSheetDialog.agLoginViewModel.createWechatScanSession(
                appKey = appKey,
                onSuccess = { data ->
                    qrSceneId.value = data?.scene_id ?: ""

                    var finalQrUrl = data?.qr_url ?: ""
                    if (!finalQrUrl.contains("app_key") && appKey.isNotEmpty()) {
                        // Example: a qr_url that already has a query gets "&app_key=" plus the
                        // key, one without gets "?app_key="; a URL already holding "app_key", or
                        // an empty key, is left as it is.
                        val separator = if (finalQrUrl.contains("?")) "&" else "?"
                        finalQrUrl = finalQrUrl + separator + "app_key=" + appKey
                    }
                    scope.launch {
                        val qrUrl = finalQrUrl
                        // The bitmap is 220 by 220 and is generated in a coroutine of the
                        // remembered scope.
                        val bitmap = QRCodeUtils.generateQRCodeAsync(qrUrl, 220, 220)
                        qrBitmap.value = bitmap
                        qrStatus.value = "waiting"
                    }
                },
                n = { _, _ ->
                    qrStatus.value = "error"
                }
            )

            // Poll the scan session while the QR code is still pending.
            while (currentCoroutineContext().isActive && qrStatus.value in setOf(
                    "loading",
                    "waiting",
                    "scanned"
                )
            ) {
                // Waits 1.5 s before every check, the first included; the loop runs while the
                // coroutine is active and the status is "loading", "waiting" or "scanned".
                delay(1500)
                val sceneId = qrSceneId.value
                // Until the session request succeeds the scene id is empty and the loop only waits
                // again; a failed request sets "error" and ends the loop instead.
                if (sceneId.isEmpty()) continue

                // A null answer counts as no news and is polled again after the next delay.
                val data =
                    agLoginBottomSheetDialog.agLoginViewModel.checkWechatScanSession(sceneId)
                        ?: continue
                // Any other status changes nothing, and polling goes on.
                when (data.status) {
                    "scanned" -> {
                        qrStatus.value = "scanned"
                    }

                    "expired" -> {
                        // Expiry ends polling; QrCodeSection shows the retry text, whose tap bumps
                        // reloadCount.
                        qrStatus.value = "expired"
                        break
                    }

                    "authorized" -> {
                        // "authorized" is set before any branch below, and the loop breaks after
                        // every one of them.
                        qrStatus.value = "authorized"

                        // Binding only: with isBindWechatOnly and a signed-in user, the scan binds
                        // WeChat to that user instead of signing in.
                        if (agLoginBottomSheetDialog.isBindWechatOnly && AGV2UserUtils.isLogin()) {
                            val thirdParty = data.third_party ?: ThirdParty(
                                headimgurl = data.avatar,
                                nickname = data.nickname,
                                openid = data.openid,
                                unionid = data.unionid
                            )
                            // A blank loginType becomes "wechat", here and in the new-account path
                            // below.
                            if (thirdParty.loginType.isBlank()) {
                                thirdParty.loginType = "wechat"
                            }
                            // With an openid, the bind goes through mWechatViewModel; its success
                            // syncs the user with the returned token and then, if the sheet is
                            // still attached, toasts and finishes.
                            if (thirdParty.openid.isNotEmpty()) {
                                agLoginBottomSheetDialog.mWechatViewModel.bind(
                                    loginType = "wechat",
                                    headurl = thirdParty.qiniuUrl.ifEmpty { thirdParty.headimgurl },
                                    nickname = thirdParty.nickname,
                                    openid = thirdParty.openid,
                                    unionid = thirdParty.unionid,
                                    onSuccess = { loginData ->
                                        scope.launch {
                                            // Wrapped in scope.launch because the bind success
                                            // arrives in a callback that is not a coroutine.
                                            agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(
                                                loginData.token
                                            )
                                            if (agLoginBottomSheetDialog.isAdded) {
                                                AppToast.show(R.string.bind_success)
                                                agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                                            }
                                        }
                                    }
                                )
                            } else if (data.is_bound && data.user_id == AGV2UserUtils.getLoginParams()?.user_id) {
                                // Without an openid, a session already bound to the signed-in
                                // user's id counts as bound: the user is synced with the current
                                // token and the flow ends as a success.
                                agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(
                                    TokenManager.getToken()
                                )
                                AppToast.show(R.string.bind_success)
                                agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                            } else {
                                // Bound to another account: the status becomes "expired" right
                                // after "authorized", so QrCodeSection shows the retry text.
                                AppToast.show(R.string.wechat_already_bound_other_account)
                                qrStatus.value = "expired"
                            }
                        } else if (data.is_bound && data.token.isNotEmpty()) {
                            // Sign-in path: a bound account with a token is synced, marked logged
                            // in, toasted and finished.
                            agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(data.token)
                            agLoginBottomSheetDialog.agLoginViewModel.updateLoginState(true)
                            AppToast.show(R.string.login_success)
                            agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                        } else {
                            // An unbound WeChat account goes to the bind flow, with the
                            // third-party profile taken from the response or built from its
                            // fields.
                            val thirdParty = data.third_party ?: ThirdParty(
                                headimgurl = data.avatar,
                                nickname = data.nickname,
                                openid = data.openid,
                                unionid = data.unionid
                            )
                            if (thirdParty.loginType.isBlank()) thirdParty.loginType = "wechat"
                            // Without an activity nothing follows "authorized". With one, the
                            // sheet is dismissed before startBindWechat, and the bind success
                            // later reaches handleLoginSuccessWithPasswordCheck on this detached
                            // dialog, whose isAdded check skips a second dismissal.
                            agLoginBottomSheetDialog.activity?.let { activity ->
                                agLoginBottomSheetDialog.dismiss()
                                AGBottomDialogUtils.startBindWechat(
                                    activity = activity,
                                    thirdParty = thirdParty,
                                    onSuccess = {
                                        agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                                    }
                                )
                            }
                        }
                        // Every "authorized" outcome ends polling.
                        break
                    }
                }
            }
        }

        suspend fun expandBottomSheet(agLoginBottomSheetDialog: AGLoginBottomSheetDialog) {
            // Setting STATE_EXPANDED opens the sheet at full height instead of its collapsed
            // height; it runs from the Unit-keyed effect once the content composes.
            val dialog = agLoginBottomSheetDialog.dialog as BottomSheetDialog
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

package com.norbelia.total.bottomsheet;

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.kongzue.dialogx.dialogs.MessageDialog

import unnamed.ToastHelper
import unnamed.showRes

class AGLoginBottomSheetDialog(
    private val onLoginSuccess: () -> Unit,
    private val initialLoginMode: LoginMode = LoginMode.SMS,
    private val autoShowWeChatMp: Boolean = false,
    private val isBindWechatOnly: Boolean = false,
    private val initialAgree: Boolean = false
) : AGComposeBottomRightCloseSheetDialog() {

    private var loginSuccessHandled = false

    /**
     * Shared with the host activity, so areaCode and other state set there are visible here.
     */
    val agLoginViewModel: AGLoginViewModel by activityViewModels()
    private val mWechatViewModel: AGThirtyViewModel by activityViewModels()

    override val bottomContent: @Composable () -> Unit
        get() = {
            var isAgree by remember {
                // Seeded once from initialAgree; later taps survive recomposition.
                mutableStateOf(initialAgree)
            }
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                var account by remember {
                    mutableStateOf("")
                }

                var emailCode by remember {
                    mutableStateOf("")
                }

                var countdownState by remember {
                    mutableStateOf(0)
                }

                val pwd = remember {
                    mutableStateOf("")
                }

                val loginMode = remember {
                    mutableStateOf(initialLoginMode)
                }

                val isEmail = remember {
                    mutableStateOf(false)
                }

                val isLoggingIn = remember {
                    mutableStateOf(false)
                }

                val codeChannel = remember {
                    mutableStateOf("")
                }

                val lastDetectedSmsCode = remember {
                    mutableStateOf("")
                }

                val onCodeComplete: (String) -> Unit = { code ->
                    loginWithCode(
                        isEmail.value,
                        isAgree,
                        account,
                        isLoggingIn.value,
                        pwd.value,
                        { isLoggingIn.value = it },
                        code
                    )
                }
                // The resume observer outlives single compositions. This keeps it calling the
                // newest lambda, with the current account and agreement, rather than the one from
                // when it was registered.
                val latestOnCodeComplete by rememberUpdatedState(onCodeComplete)

                val currentMode = loginMode.value
                val currentIsEmail = isEmail.value
                // The observer captures mode and email flag by value, so it is re-registered
                // whenever either changes. onDispose removes the old one so no stale observer
                // fires twice.
                DisposableEffect(lifecycleOwner, currentMode, currentIsEmail) {
                    val observer = LifecycleEventObserver { _, event ->
                        readCodeFromClipboardOnResume(
                            event,
                            currentIsEmail,
                            currentMode,
                            context,
                            lastDetectedSmsCode,
                            { emailCode = it },
                            { latestOnCodeComplete(it) }
                        )
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                Row {
                    TextButton(onClick = { loginMode.value = LoginMode.SMS }) {
                        Text(stringResource(R.string.sms_code))
                    }
                    TextButton(onClick = { loginMode.value = LoginMode.REGISTER }) {
                        Text(stringResource(R.string.register_account_with_email))
                    }
                    TextButton(onClick = { loginMode.value = LoginMode.FORGOT_PASSWORD }) {
                        Text(stringResource(R.string.reset_pwd_mine))
                    }
                }

                // The button label names the other input type, the one a tap switches to.
                TextButton(onClick = { isEmail.value = !isEmail.value }) {
                    Text(
                        stringResource(
                            if (isEmail.value) R.string.please_input_your_phone else R.string.please_input_your_email
                        )
                    )
                }

                OutlinedTextField(
                    value = account,
                    onValueChange = { account = it },
                    label = {
                        Text(
                            stringResource(
                                if (isEmail.value) R.string.please_input_your_email else R.string.please_input_your_phone
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row {
                    OutlinedTextField(
                        value = emailCode,
                        onValueChange = {
                            emailCode = it
                            if (it.length == 6) {
                                onCodeComplete(it)
                            }
                        },
                        modifier = Modifier.weight(1f)
                    )
                    Button(
                        enabled = countdownState == 0,
                        onClick = {
                            sendVerifyCode(
                                account,
                                isEmail.value,
                                loginMode.value,
                                focusManager,
                                keyboardController,
                                { countdownState = it },
                                { codeChannel.value = it },
                                autoShowWeChatMp
                            )
                        }
                    ) {
                        Text(
                            if (countdownState > 0) countdownState.toString() else stringResource(R.string.sms_code)
                        )
                    }
                }

                if (loginMode.value != LoginMode.SMS) {
                    Spacer(modifier = Modifier.height(16.dp))
                    OutlinedTextField(
                        value = pwd.value,
                        onValueChange = { pwd.value = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The WeChat entry only appears after a code was sent through the "wechat_mp"
                // channel.
                if (codeChannel.value == "wechat_mp") {
                    TextButton(onClick = {
                        showWeChatMpCodeDialog(context) { openWeChatOrCopyMpName(context) }
                    }) {
                        Text(stringResource(R.string.wechat_mp_code_dialog_title))
                    }
                }

                Checkbox(
                    checked = isAgree,
                    onCheckedChange = { isAgree = it }
                )
            }
        }

    fun handleLoginSuccessWithPasswordCheck() {
        // Login success is acted on at most once per dialog instance. Later calls do nothing
        // because the flag is never cleared.
        if (loginSuccessHandled) return
        loginSuccessHandled = true
        val activity = activity
        // The activity is read before posting. The post runs on the main thread after the current
        // callback, and only one of the two paths calls onLoginSuccess.
        Handler(Looper.getMainLooper()).post {
            // If the activity is gone or finishing, the password prompt is skipped and success is
            // reported directly.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                AGLoginUtils.promptSetPasswordIfNeeded(activity) {
                    onLoginSuccess()
                }
                return@post
            }
            onLoginSuccess()
        }
    }

    private fun sendVerifyCode(
        account: String,
        isEmailMode: Boolean,
        dialogMode: LoginMode,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        onCountdownChange: (Int) -> Unit,
        onCodeChannelChange: (String) -> Unit,
        priorityWeChat: Boolean
    ) {
        if (account.isEmpty()) {
            ToastHelper.showRes(if (isEmailMode) R.string.please_input_your_email else R.string.please_input_your_phone)
            return
        }

        if (isEmailMode) {
            if (account.contains(".").not() || account.length < 5) {
                ToastHelper.showRes(R.string.please_input_your_email)
                return
            }

            // Email codes only distinguish reset from register; SMS mode also sends "register".
            val emailScene = when (dialogMode) {
                LoginMode.FORGOT_PASSWORD -> "reset"
                else -> "register"
            }

            agLoginViewModel.sendEmailCode(
                account,
                emailScene,
                {
                    focusManager.clearFocus()
                    keyboardController?.show()
                    ToastHelper.show(getString(R.string.send_email_code_success))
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

        // Phone numbers need at least seven characters, the same threshold loginWithCode uses.
        if (account.length <= 6) {
            ToastHelper.showRes(R.string.please_input_your_phone)
            return
        }

        // Phone codes map each mode to its own scene, with SMS mode using "login".
        val scene = when (dialogMode) {
            LoginMode.REGISTER -> "register"
            LoginMode.FORGOT_PASSWORD -> "reset"
            else -> "login"
        }

        agLoginViewModel.sendPhoneCodePriorityWeChat(
            account,
            agLoginViewModel.areaCode.value,
            scene,
            priorityWeChat,
            { channel, _ ->
                onCodeChannelChange(channel)
                focusManager.clearFocus()
                keyboardController?.show()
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

    private fun openWeChatOrCopyMpName(context: Context) {
        if (AGLoginUtils.isWeChatInstalled(context)) {
            try {
                // A launch intent can still be null after the install check; that case and any
                // launch exception show the not-installed toast.
                val intent =
                    context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                intent?.let {
                    // NEW_TASK is required when the context is not an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
                } ?: ToastHelper.showRes(R.string.just_wechat_not_install)
            } catch (_: Exception) {
                ToastHelper.showRes(R.string.just_wechat_not_install)
            }
            return
        }
        // Without WeChat, the account name is copied so the user can search for it.
        CopyTextUtils.copyTextToBoard(context, context.getString(R.string.wechat_mp_account_name))
        ToastHelper.showRes(R.string.copy_mp_name_success)
    }

    private fun showWeChatMpCodeDialog(context: Context, onOpenWeChat: () -> Unit) {
        // The keyword is placed on the clipboard before the dialog appears, whatever button is
        // pressed.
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

    private fun loginWithCode(
        isEmailMode: Boolean,
        isAgree: Boolean,
        account: String,
        isLoggingIn: Boolean,
        pwd: String,
        onLoggingInChange: (Boolean) -> Unit,
        code: String
    ) {
        // Only phone accounts longer than six characters with agreement checked log in. The
        // isLoggingIn flag stops typing and the clipboard from firing two requests.
        if (isEmailMode || !isAgree || account.length <= 6 || isLoggingIn) return
        // The password field is hidden in SMS mode but keeps any value typed in another mode.
        val pwdValue = pwd.trim()
        onLoggingInChange(true)
        val areaCode = agLoginViewModel.areaCode.value
        agLoginViewModel.login(
            account,
            code,
            areaCode,
            pwdValue,
            {
                // Results can arrive after the dialog is detached. Fragment.getString would then
                // throw, so nothing is shown or updated in that case.
                if (isAdded) {
                    ToastHelper.show(getString(R.string.login_success))
                    handleLoginSuccessWithPasswordCheck()
                }
            },
            { _, msg ->
                if (isAdded) {
                    ToastHelper.show(msg)
                    // Clearing the flag on failure lets a later complete code retry.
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
        // Only phone mode on ON_RESUME reads the clipboard; email mode never does.
        if (event == Lifecycle.Event.ON_RESUME && !isEmailMode) {
            if (loginMode == LoginMode.SMS || loginMode == LoginMode.REGISTER || loginMode == LoginMode.FORGOT_PASSWORD) {
                try {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val text =
                        clipboard?.primaryClip?.getItemAt(0)?.text?.toString()?.trim() ?: ""
                    if (text.isNotEmpty()) {
                        // Lookarounds require exactly six digits not touching other digits. For
                        // example, "code: 123456." yields "123456", while "1234567" yields
                        // nothing.
                        val match = Regex("(?<!\\d)(\\d{6})(?!\\d)").find(text)?.value
                        if (!match.isNullOrEmpty()) {
                            // A code already handled is skipped, so resuming again with the same
                            // clipboard neither refills the field nor retries login. The
                            // remembered value lasts only while this content stays composed.
                            if (match == lastDetectedSmsCode.value) return
                            lastDetectedSmsCode.value = match
                            onSmsCodeDetected.invoke(match)
                            ToastHelper.show(getString(R.string.wechat_mp_code_detected_hint, match))
                            // In REGISTER and FORGOT_PASSWORD modes the code is only filled in.
                            // Only SMS mode goes on to log in through the latest completion
                            // callback.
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
}

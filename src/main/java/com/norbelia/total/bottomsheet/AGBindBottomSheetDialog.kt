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
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.utils.RegularUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import kotlinx.coroutines.launch

/**
 * A WeChat account no user has yet: the user signs in with a phone code, and the WeChat account
 * [thirdParty] is bound to that user.
 */
class AGBindBottomSheetDialog(
    private val thirdParty: ThirdParty,
    private val onSuccess: () -> Unit,
) : AGComposeBottomRightCloseSheetDialog() {

    constructor() : this(ThirdParty(), {})

    private val agLoginViewModel: AGLoginViewModel by activityViewModels()
    private val mWechatViewModel: AGThirtyViewModel by activityViewModels()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            var phone by remember { mutableStateOf("") }
            var code by remember { mutableStateOf("") }
            var countdown by remember { mutableIntStateOf(0) }
            var channel by remember { mutableStateOf("") }
            AccountCodeForm(
                title = R.string.bind_phone_after_wechat,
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
                        Toaster.show(R.string.please_input_correct_phone)
                    } else {
                        agLoginViewModel.sendPhoneCodePriorityWeChat(phone, agLoginViewModel.areaCode.value, "login", false, { deliveryChannel, _ ->
                            channel = deliveryChannel
                            agLoginViewModel.countDownCoroutines(60, onTick = { countdown = it }, onFinish = { countdown = 0 })
                        })
                    }
                },
                submitText = R.string.login,
                onSubmit = { loginAndBind(phone, code) }
            )
        }

    private fun loginAndBind(phone: String, code: String) {
        agLoginViewModel.login(phone, code, agLoginViewModel.areaCode.value, "", {
            mWechatViewModel.bind(
                loginType = thirdParty.loginType.ifBlank { "wechat" },
                headurl = thirdParty.qiniuUrl.ifEmpty { thirdParty.headimgurl },
                nickname = thirdParty.nickname,
                openid = thirdParty.openid,
                unionid = thirdParty.unionid,
                onSuccess = { loginData ->
                    lifecycleScope.launch {
                        agLoginViewModel.syncUserInfoAfterToken(loginData.token)
                        Toaster.show(R.string.bind_success)
                        onSuccess()
                        dismissAllowingStateLoss()
                    }
                }
            )
        })
    }

    companion object {
        const val TAG = "AGBindBottomSheetDialog"
    }
}

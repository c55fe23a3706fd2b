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
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.RegularUtils
import com.norbelia.total.viewmodel.AGLoginViewModel

/** Binds a phone number to the signed-in user: a code to the phone, then bind. */
class AGBindPhoneBottomSheetDialog(private val onSuccess: () -> Unit) : AGComposeBottomRightCloseSheetDialog() {

    constructor() : this({})

    private val agLoginViewModel: AGLoginViewModel by activityViewModels()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            var phone by remember { mutableStateOf("") }
            var code by remember { mutableStateOf("") }
            var countdown by remember { mutableIntStateOf(0) }
            var channel by remember { mutableStateOf("") }
            AccountCodeForm(
                title = R.string.bind_phone,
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
                        agLoginViewModel.sendPhoneCodePriorityWeChat(phone, agLoginViewModel.areaCode.value, "bind_phone", false, { deliveryChannel, _ ->
                            channel = deliveryChannel
                            agLoginViewModel.countDownCoroutines(60, onTick = { countdown = it }, onFinish = { countdown = 0 })
                        })
                    }
                },
                submitText = R.string.bind_now,
                onSubmit = {
                    agLoginViewModel.bindPhone(phone, code, agLoginViewModel.areaCode.value, {
                        Toaster.show(R.string.bind_success)
                        JustOneNet.initUserInfo { onSuccess() }
                        dismissAllowingStateLoss()
                    })
                }
            )
        }

    companion object {
        const val TAG = "AGBindPhoneBottomSheetDialog"
    }
}

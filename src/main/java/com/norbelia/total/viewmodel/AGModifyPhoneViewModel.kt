/*
 * Drives the change-phone screen in two stages. sendVerificationCode first checks the number's
 * format locally, then asks the server whether the number is taken. Only a definite "not taken"
 * answer leads to sendCode, which requests an SMS under the "modify_phone" scene. When that
 * succeeds, it records the delivery channel, moves to CodeSent and starts a 60-second countdown.
 * modifyPhoneNumber then submits the phone and code, ending in Success or ErrorStrMsg, and failed
 * checks or sends return modificationState to Idle.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.CheckPhoneExistResponse
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.SendVerifyCodeData
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.RegularUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.Toaster
import unnamed.showTextRes

/**
 * 修改手机号ViewModel
 */
@HiltViewModel
class AGModifyPhoneViewModel @Inject constructor(
    private val application: Application,
    private val mRepository: AccountAndSafeApi,
    private val mBottomRepository: AGBottomApi
) : BaseNetViewModel() {

    /**
     * States: Loading while the check or change runs, Error with a string resource when the
     * existence check rules the number out, ErrorStrMsg with the server text when the change
     * fails, CodeSent, Success, and Idle after failures or a reset.
     */
    private val _modificationState = MutableStateFlow<ModificationState>(ModificationState.Idle)
    val modificationState: StateFlow<ModificationState> = _modificationState

    /**
     * Typed AGV2UserInfo?, read from the login params once in init.
     */
    private val _userInfo = MutableStateFlow<AGV2UserInfo?>(null)
    val userInfo: StateFlow<AGV2UserInfo?> = _userInfo

    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown

    /**
     * Empty until the first successful send, then set to "wechat_mp" or "sms" by onCodeSent; each
     * later successful send overwrites it.
     */
    private val _lastDeliveryChannel = MutableStateFlow("")
    val lastDeliveryChannel: StateFlow<String> = _lastDeliveryChannel

    init {
        // 获取用户信息
        getUserInfo()
    }

    private fun getUserInfo() {
        val userInfo = AGV2UserUtils.getLoginParams()
        _userInfo.value = userInfo
    }

    /**
     * 修改手机号
     */
    fun modifyPhoneNumber(phone: String, code: String) {
        // Body keys for modifyPhone; areaCode is not included here, only in the SMS request.
        val params = mapOf(
            "phone" to phone,
            "code" to code
        )

        launchNetRequest(
            {
                // Loading is set inside the request lambda, so it changes only when
                // launchNetRequest runs it, right before the call.
                _modificationState.value = ModificationState.Loading
                mRepository.modifyPhone(params)
            },
            onSuccess = {
                onModifyPhoneSuccess(it)
            },
            onFail = { code, msg ->
                onModifyPhoneError(code, msg)
            }
        )
    }

    /**
     * 重置修改状态
     */
    fun resetModificationState() {
        _modificationState.value = ModificationState.Idle
    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode(phone: String, areaCode: String) {
        // 验证手机号格式
        if (!RegularUtils.validatePhone(phone)) {
            // An invalid number stops here with a toast: no state change and no network call.
            Toaster.showTextRes(R.string.please_input_correct_phone)
            return
        }

        // 检查手机号是否已被使用
        launchNetRequest(
            {
                // This Loading lasts through sendCode, which sets no state of its own until
                // onCodeSent or onSendCodeError.
                _modificationState.value = ModificationState.Loading
                mRepository.checkPhoneExist(phone)
            },
            onSuccess = {
                onPhoneExistChecked(phone, areaCode, it)
            },
            onFail = { code, msg ->
                onCheckPhoneError(code, msg)
            }
        )
    }

    /**
     * A failed check drops back to Idle without showing msg.
     */
    private fun onCheckPhoneError(code: Int, msg: String) {
        resetModificationState()
    }

    private fun onModifyPhoneError(code: Int, msg: String) {
        _modificationState.value = ModificationState.ErrorStrMsg(msg)
    }

    private fun onModifyPhoneSuccess(response: NetResponse) {
        _modificationState.value = ModificationState.Success
    }

    private fun onPhoneExistChecked(phone: String, areaCode: String, response: NetDataResponse<CheckPhoneExistResponse>) {
        val checkPhoneExist = response.data
        // Three-way switch on a nullable flag: {exist:false} sends the code, {exist:true} reports
        // the number as registered, and a missing data object or missing flag falls to null, which
        // reports a separate error resource instead of sending.
        when (checkPhoneExist?.exist) {
            true -> {
                _modificationState.value = ModificationState.Error(R.string.phone_number_registered)
            }
            false -> {
                sendCode(phone, areaCode)
            }
            null -> {
                _modificationState.value = ModificationState.Error(R.string.phone_number_exists)
            }
        }
    }

    private fun sendCode(phone: String, areaCode: String) {
        launchNetRequest(
            {
                // The phone, area code and scene string "modify_phone" go to the bottom API, not
                // to AccountAndSafeApi.
                mBottomRepository.getSms(phone, areaCode, "modify_phone")
            },
            onSuccess = {
                onCodeSent(it)
            },
            onFail = { code, msg ->
                onSendCodeError(code, msg)
            }
        )
    }

    /**
     * Like a failed check, a failed send returns to Idle silently, and no countdown starts.
     */
    private fun onSendCodeError(code: Int, msg: String) {
        resetModificationState()
    }

    private fun onCodeSent(response: NetDataResponse<SendVerifyCodeData>) {
        // If data is null, isWechatMp() is never called and the comparison with true gives false,
        // so the channel falls back to "sms".
        val sendVerifyCodeData = response.data

        // 保存投递渠道
        _lastDeliveryChannel.value = if (sendVerifyCodeData?.isWechatMp() == true) "wechat_mp" else "sms"

        _modificationState.value = ModificationState.CodeSent

        // 启动倒计时
        startCountdown()
    }

    private fun startCountdown() {
        viewModelScope.launch {
            // The counter restarts at 60 and drops by 1 each second, e.g. 60 then 59 after one
            // second, ending at 0 after 60 steps.
            _countdown.value = 60
            while (_countdown.value > 0) {
                delay(1000)
                _countdown.value -= 1
            }
        }
    }
}

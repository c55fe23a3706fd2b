/*
 * Drives the change-email screen. sendEmailCode asks the user API for a code under the
 * "modify_email" scene; when that succeeds, the state moves to CodeSent and a 60-second countdown
 * starts. modifyEmail then submits the address and code, and ends in Success or ErrorStrMsg. The
 * screen watches modificationState and countdown, and calls resetModificationState to go back to
 * Idle. Login params are read once at construction into userInfo.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.Toaster
import unnamed.showText

/**
 * 修改邮箱ViewModel
 */
@HiltViewModel
class AGModifyEmailViewModel @Inject constructor(
    private val application: Application,
    private val mRepository: AccountAndSafeApi,
    private val mBottomRepository: AGBottomApi,
    private val userApi: AGUserApi
) : BaseNetViewModel() {

    /**
     * The one state the screen watches: Loading then Success or ErrorStrMsg for a change, CodeSent
     * after a send, and Idle after a failed send or a reset call; sendEmailCode itself sets no
     * Loading.
     */
    private val _modificationState = MutableStateFlow<ModificationState>(ModificationState.Idle)
    val modificationState: StateFlow<ModificationState> = _modificationState

    /**
     * Holds whatever AGV2UserUtils.getLoginParams returns, typed Any?; it is filled once in init
     * and this class never updates it afterwards.
     */
    private val _userInfo = MutableStateFlow<Any?>(null)
    val userInfo: StateFlow<Any?> = _userInfo

    /**
     * Seconds left in the resend countdown; it reads 0 before the first send and again once a
     * countdown finishes.
     */
    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown
    /**
     * Handle to the running countdown coroutine, kept so startCountdown can cancel it before
     * starting another.
     */
    private var countdownJob: Job? = null

    init {
        // 获取用户信息
        getUserInfo()
    }

    private fun getUserInfo() {
        val userInfo = AGV2UserUtils.getLoginParams()
        _userInfo.value = userInfo
    }

    /**
     * 修改邮箱
     */
    fun modifyEmail(email: String, code: String) {
        // Request body keys for modifyEmail; the code is the one the user received after
        // sendEmailCode.
        val params = mapOf(
            "email" to email,
            "code" to code
        )

        launchNetRequest(
            {
                // Loading is set inside the request lambda, so it changes only when
                // launchNetRequest runs that lambda, right before the API call.
                _modificationState.value = ModificationState.Loading
                mRepository.modifyEmail(params)
            },
            onSuccess = {
                onModifyEmailSuccess(it)
            },
            onFail = { code, msg ->
                onModifyEmailError(code, msg)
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
     * 发送邮箱验证码
     */
    fun sendEmailCode(email: String) {
        // The address is passed with the scene string "modify_email" and is not checked locally
        // before the request.
        launchNetRequest(
            { userApi.sendEmailCode(email, "modify_email") },
            onSuccess = {
                onEmailCodeSent(it)
            },
            onFail = { code, msg ->
                onSendEmailCodeError(code, msg)
            }
        )
    }

    private fun onEmailCodeSent(response: NetResponse) {
        _modificationState.value = ModificationState.CodeSent
        startCountdown()
    }

    /**
     * The server message is toasted and the state returns to Idle, so no countdown starts after a
     * failed send.
     */
    private fun onSendEmailCodeError(code: Int, msg: String) {
        Toaster.showText(msg)
        resetModificationState()
    }

    private fun onModifyEmailSuccess(response: NetResponse) {
        _modificationState.value = ModificationState.Success
    }

    /**
     * A failed change hands the server's reason to the screen, which shows it and goes back to
     * Idle.
     */
    private fun onModifyEmailError(code: Int, msg: String) {
        _modificationState.value = ModificationState.ErrorStrMsg(msg)
    }

    /**
     * A new send cancels the countdown still running, so only one loop lowers the counter.
     */
    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Each start resets the counter to 60; with one second per step it reaches 0 after 60
            // steps, about a minute, and the loop ends there.
            _countdown.value = 60
            while (_countdown.value > 0) {
                delay(1000)
                _countdown.value -= 1
            }
        }
    }
}

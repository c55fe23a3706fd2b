/*
 * Drives a forgot-password screen: it sends a verification code, runs a one-second countdown, lets
 * the user pick a country dialing code and submits the code with a new password. Network calls go
 * through the inherited launchNetRequest. The code request uses the repository and the reset uses
 * the account API. The chosen dialing code is Compose state that starts at "86", and getAreaCode
 * exposes it so the UI sees changes made by the picker. getSms wraps sendCodePriorityWeChat and
 * drops the channel it reports.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.SendVerifyCodeData
import com.norbelia.total.country.Country
import com.norbelia.total.country.CountryPickerFragment
import com.norbelia.total.country.PickCountryCallback
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/** 忘记密码 ViewModel：负责验证码发送、倒计时、地区选择和提交重置。 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val accountAndSafeApi: AccountAndSafeApi,
    private val mRepository: AGBottomRepository
) : BaseNetViewModel() {

    /**
     * Stored without a leading plus, e.g. "86", because the picker writes Country.code.toString()
     * into it.
     */
    private val areaCode = mutableStateOf("86")

    /**
     * 提交验证码和新密码以重置密码。
     */
    fun forgetPassword(code: String, password: String, onSuccess: () -> Unit) {
        launchNetRequest(
            { accountAndSafeApi.forgetPassword(mapOf("code" to code, "password" to password)) },
            { onForgetPasswordResponse(onSuccess, it) },
            { code, str -> showMessage(code, str) }
        )
    }

    /** 弹出国家区号选择框，选中后更新区号。 */
    fun checkoutAreaCode(activity: FragmentActivity) {
        CountryPickerFragment.newInstance(object : PickCountryCallback {
            override fun onPick(country: Country) {
                // A code of 0 is ignored, so the previous area code stays in place.
                if (country.code != 0) {
                    getAreaCode().value = country.code.toString()
                }
            }
        }).show(activity.supportFragmentManager, "country")
    }

    fun getAreaCode() : MutableState<String> = areaCode

    /** 发送验证码，成功后执行 [onSuccess]。 */
    fun getSms(phone: String, areaCode: String, channel: String, onSuccess: () -> Unit) {
        sendCodePriorityWeChat(phone, areaCode, channel) { invokeCallback(onSuccess, it) }
    }

    /** 发送验证码，并以实际使用的渠道（wechat_mp 或 sms）回调。 */
    fun sendCodePriorityWeChat(
        phone: String,
        areaCode: String,
        channel: String,
        forceSms: Boolean = false,
        onSuccess: (String) -> Unit
    ) {
        launchNetRequest(
            { mRepository.getSms(phone, areaCode, channel, forceSms) },
            { dispatchCodeChannel(onSuccess, it) }
        )
    }

    /** 从 [total] 每秒倒数到 0，返回可取消的 [Job]。 */
    fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            // Counts inclusively with a one-second delay after each value: total 3 emits 3, 2, 1,
            // 0, so the job ends about four seconds after it starts.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                onFinish?.invoke()
            }
            .onEach {
                onTick(it)
            }
            .launchIn(viewModelScope)
    }

    /** 显示错误提示。 */
    private fun showMessage(code: Int, str: String) {
        // Only the message text is shown and the code is ignored.
        Toaster.show(str)
    }

    /** 根据返回结果回调微信公众号或短信渠道。 */
    private fun dispatchCodeChannel(
        onSuccess: (String) -> Unit,
        bean: NetDataResponse<SendVerifyCodeData>
    ) {
        // Null data, or a flag that is not true, falls back to "sms".
        onSuccess(if (bean.data?.isWechatMp == true) "wechat_mp" else "sms")
    }

    private fun onForgetPasswordResponse(
        onSuccess: () -> Unit,
        resData: NetResponse,

    ) {
        // The response body is not inspected, so reaching this handler is enough to report
        // success.
        onSuccess()
    }

    /** 忽略渠道参数，直接执行回调。 */
    private fun invokeCallback(callback: () -> Unit, str: String) {
        callback()
    }


}

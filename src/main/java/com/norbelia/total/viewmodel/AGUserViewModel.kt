package com.norbelia.total.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The signed-in user's profile as the screens show it, and the changes made to it. */
@HiltViewModel
class AGUserViewModel @Inject constructor() : BaseNetViewModel() {

    /**
     * The value starts from the stored profile, so screens have one before any request returns.
     */
    private val _userLiveData = MutableLiveData<AGV2UserInfo?>(AGV2UserUtils.getLoginParams())
    val userLiveData: LiveData<AGV2UserInfo?> = _userLiveData

    /** Fetches the profile from the server, stores it and hands it to [callback]. */
    fun getUserInfo(callback: (AGV2UserInfo) -> Unit) {
        launchNetRequest(
            request = { BaseApi.v2UserAPi.userInfo() },
            onSuccess = { response ->
                response.data?.let {
                    // The profile is saved before the LiveData update, so a reader reacting to the
                    // change finds the new profile stored.
                    AGV2UserUtils.saveLoginParams(it)
                    _userLiveData.value = it
                    callback(it)
                }
            }
        )
    }

    /**
     * The empty callback still refreshes the stored profile and userLiveData.
     */
    fun changeNickname(nickname: String) {
        launchNetRequest(
            request = { BaseApi.v2UserAPi.changeNickname(nickname) },
            onSuccess = { getUserInfo {} }
        )
    }

    /** Sets the avatar to the uploaded file [key]. */
    fun changeAvatar(key: String, onSuccess: () -> Unit) {
        // onSuccess waits for the refreshed profile, not just the server's acceptance of the
        // change.
        launchNetRequest(
            request = { BaseApi.v2UserAPi.changeKey(key) },
            onSuccess = { getUserInfo { onSuccess() } }
        )
    }

    /**
     * This is the same unbind as AccountAndSafeViewModel's, but sent through BaseApi.
     */
    fun unbindWechat(success: () -> Unit, error: (String) -> Unit) {
        launchNetRequest(
            request = { BaseApi.v2UserAPi.unbindThirdParty("wechat") },
            onSuccess = { success() },
            onFail = { _, msg -> error(msg) }
        )
    }
}

// TEMPORARY SCAFFOLD (see Scaffold.kt): classes of the login and account issue that the VIP and pay code calls
// (viewmodel.AGUserViewModel, viewmodel.AGLoginViewModel, utils.AGLoginManager, dialog.AGWeChatMPBindDialog).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.AGV2UserUtils

class AGUserViewModel : ViewModel() {
    fun getUserInfo(callback: (AGV2UserInfo) -> Unit) {}
}

class AGLoginViewModel : ViewModel() {
    val mIsLogin: MutableState<Boolean> = mutableStateOf(AGV2UserUtils.isLogin())
}

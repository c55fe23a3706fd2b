/*
 * Binds a WeChat account to a phone user in two server steps run back to back. loginAndBind first
 * signs in with the phone and code that the shared PhoneCodeForm collects. Only in that sign-in's
 * success callback does it bind the WeChat details carried by thirdParty. The bind reply's token
 * then refreshes the user before the caller's onSuccess runs and the sheet closes.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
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

    /**
     * The fragment framework recreates the sheet through this constructor, so such a copy binds an
     * empty ThirdParty and its onSuccess does nothing.
     */
    constructor() : this(ThirdParty(), {})

    private val agLoginViewModel: AGLoginViewModel by activityViewModels()
    private val mWechatViewModel: AGThirtyViewModel by activityViewModels()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            PhoneCodeForm(agLoginViewModel, R.string.bind_phone_after_wechat, "login", R.string.login, ::loginAndBind)
        }

    private fun loginAndBind(phone: String, code: String) {
        agLoginViewModel.login(phone, code, agLoginViewModel.areaCode.value, "", {
            // A blank loginType falls back to "wechat" (ifBlank, so spaces count as blank). The
            // avatar takes qiniuUrl unless that is exactly empty, and headimgurl otherwise.
            mWechatViewModel.bind(
                loginType = thirdParty.loginType.ifBlank { "wechat" },
                headurl = thirdParty.qiniuUrl.ifEmpty { thirdParty.headimgurl },
                nickname = thirdParty.nickname,
                openid = thirdParty.openid,
                unionid = thirdParty.unionid,
                onSuccess = { loginData ->
                    lifecycleScope.launch {
                        // User info is synced with the bind reply's token before onSuccess, so the
                        // caller's callback sees the signed-in user; dismissing comes last.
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

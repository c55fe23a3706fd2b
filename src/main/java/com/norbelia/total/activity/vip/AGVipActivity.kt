package com.norbelia.total.activity.vip

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bean.VipType
import com.norbelia.total.dialog.IDismissibleDialog
import com.norbelia.total.hander.PayHandler
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.ui.compose.VipPopupContent
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel

/**
 * The VIP page (AGPageUtils.openVip): the VIP plan of the VIP tips with the privileges the server lists, the
 * one-day trial and buying VIP. A purchase goes to the pay SDK; its result comes back to this page's PayHandler.
 */
class AGVipActivity : AGBaseActivity() {
    private val tipsViewModel: AGVipTipsPopupWindowViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()
    /**
     * Read when the page is created and again on every resume, so returning from sign-in updates
     * the page.
     */
    private val isLogin = mutableStateOf(AGV2UserUtils.isLogin())
    private lateinit var payHandler: PayHandler

    /** Set by "open VIP": the close that VipPopupContent does after it keeps the page, for the pay result. */
    private var buying = false

    private val listener = object : OpenVipTipsDialogListener {
        override fun onOpenVipClick() {
            // Set before sign-in and payment, so the close VipPopupContent does after this click
            // only clears the flag and keeps the page open.
            buying = true
            // Payment starts only after sign-in succeeds. Its result goes to payHandler, and the
            // order subject carries this app's package name.
            afterSignIn { AGPayUtils.aliPay(this@AGVipActivity, getString(R.string.vip_order_subject, packageName), payHandler) }
        }

        override fun onLookADClick() {}

        override fun onDoSomething() = finish()

        override fun onIsVip() = finish()

        // This page spends no points: cost 0, value 0.0 and mode All. initTabTitles gets the cost
        // and the mode.
        override fun costIntegral(): Int = 0

        override fun integralUnMoney(): Double = 0.0

        override fun costIntegralMode(): UnLockFunctionMode = UnLockFunctionMode.All
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any click can reach the listener that uses it.
        payHandler = PayHandler(this, userViewModel)
        // The tab titles are built before setContent reads them. The content then keeps only the
        // VIP type.
        tipsViewModel.initTabTitles(this, listener.costIntegral(), listener.costIntegralMode())
        setContent {
            AGThemeCompose {
                VipPopupContent(
                    tipsViewModel.tabTitles.filter { it.type == VipType.VIP },
                    tipsViewModel.mShowTriVip,
                    0,
                    {},
                    listener,
                    IDismissibleDialog { if (buying) buying = false else finish() },
                    tipsViewModel.mIntegralTotal,
                    isLogin,
                    {},
                    ::tryOut,
                    {},
                    {},
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isLogin.value = AGV2UserUtils.isLogin()
        // Trial availability is re-read on every resume, alongside the login state.
        tipsViewModel.showTryOut()
    }

    /**
     * The one-day trial also needs sign-in first. When it succeeds, onDoSomething closes the page.
     */
    private fun tryOut() = afterSignIn { tipsViewModel.getOneDayVipByTryOut { listener.onDoSomething() } }

    /** VIP and the one-day trial belong to an account: signing in comes first. */
    private fun afterSignIn(then: () -> Unit) {
        AGLoginManager.with(this).callback(object : LoginCallback {
            override fun onSuccess(v2UserInfo: AGV2UserInfo) = then()

            // A failed or cancelled sign-in drops the pending action without any message.
            override fun onFailure(status: LoginFailedStatus) {}
        }).execute()
    }
}

/*
 * A BasePopupView from the XPopup library that shows, in a Compose UI, up to three ways past a VIP
 * gate: buying VIP, watching a rewarded ad, or spending integral points. onCreate finds the
 * ComposeView, then initView refreshes the points balance and user info and builds the options,
 * each gated by its own config or admin check. Each option's button reports the user's choice to
 * the OpenVipTipsDialogListener and then closes the popup. The points balance lives in an
 * activity-scoped view model, which is refreshed again whenever the popup becomes visible.
 */
package com.norbelia.total.popup

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.R
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdPolicy
import com.norbelia.total.utils.AdminParamsCache
import com.norbelia.total.utils.NavigationHelper
import com.norbelia.total.utils.RewardAdSwitch
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import com.lxj.xpopup.core.BasePopupView
import ad.RewardAdConfig
import ad.RewardAdLimit
import pay.PayConfig
import theme.AppTheme

/**
 * The popup calls back to listener for every outcome, and also asks it how much money the integral
 * option stands for.
 */
class OpenVipTipsPopupWindows(
    val fragmentActivity: FragmentActivity,
    val listener: OpenVipTipsDialogListener
) : BasePopupView(fragmentActivity) {
    /**
     * Assigned in onCreate(); reading it before onCreate() runs throws UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView

    /**
     * The view model is scoped to fragmentActivity, so other ViewModelProvider(fragmentActivity)
     * lookups of this class share the same instance and balance. It is created on first access,
     * which is the getIntegral call in initView.
     */
    val viewModel: AGVipTipsPopupWindowViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(
            AGVipTipsPopupWindowViewModel::class.java
        )
    }

    /**
     * BasePopupView inflates this layout as the popup body, and onCreate then looks up the
     * ComposeView inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.D
    }

    override fun onCreate() {
        super.onCreate()
        // The layout returned by getImplLayoutId() has to contain this ComposeView id, or findViewById yields
        // null and the lateinit assignment fails.
        composeView = findViewById(R.id.X)
        // This runs only after composeView is assigned, because initView both reads the view model
        // and sets the view's content.
        initView(composeView)
    }

    /**
     * Calling getIntegral on each VISIBLE change keeps the balance current when the popup is shown
     * again. This matters after the user comes back from the integral page opened below.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            viewModel.getIntegral(fragmentActivity)
        }
    }

    private fun initView(composeView: ComposeView) {
        viewModel.getIntegral(fragmentActivity)

        // If the refreshed user info shows the user is already VIP, the listener gets onIsVip and
        // the popup closes, so no offer stays on screen.
        JustOneNet.initUserInfo {
            if (AdPolicy.isVip()) {
                listener.onIsVip()
                dismiss()
            }
        }

        JustOneNet.initIntegralInfo(context)
        composeView.setContent {
            // The remembered index survives recomposition and starts at 0, which is the first
            // option added below.
            var selectedIndex by remember { mutableStateOf(0) }

            // The list is rebuilt on every recomposition of this block. Its order is VIP, then ad,
            // then integral, and that order sets each option's index. If all three gates fail, the
            // list is empty.
            val vipTableList: ArrayList<VipTableBean> = ArrayList()

            if (PayConfig.isVipPurchaseEnabled()) {
                vipTableList.add(
                    VipTableBean(
                        title = R.string.i6,
                        subTitle = stringResource(id = R.string.j6),
                        buttonTitle = R.string.k6,
                        composeButton = {
                            AdminParamsCache.getAdminParams()?.vip_membership_privileges?.let { privileges ->
                                if (privileges.isNotEmpty()) {
                                    // The heading and privileges text appear only when admin
                                    // params exist and vip_membership_privileges is non-empty.
                                    // Otherwise the card shows only the button.
                                    Text(
                                        text = stringResource(id = R.string.m6),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(
                                        modifier = Modifier.height(6.dp)
                                    )
                                    Text(
                                        text = privileges,
                                        fontSize = 12.sp
                                    )
                                    Spacer(
                                        modifier = Modifier.height(20.dp)
                                    )
                                }
                            }
                            Button(
                                onClick = {
                                    listener.onOpenVipClick()
                                    dismiss()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(7.dp),
                                content = {
                                    Text(text = stringResource(id = R.string.k6))
                                }
                            )
                        }
                    )
                )
            }

            // The ad option needs all three checks to pass: ads enabled, the limit not yet
            // reached, and the switch not blocking.
            if (RewardAdConfig.isEnabled() &&
                !RewardAdLimit.isReached() &&
                !RewardAdSwitch.isBlocked()
            ) {
                vipTableList.add(
                    VipTableBean(
                        title = R.string.F2,
                        subTitle = stringResource(id = R.string.l6),
                        buttonTitle = R.string.d,
                        composeButton = {
                            Spacer(
                                modifier = Modifier.height(20.dp)
                            )
                            Button(
                                onClick = {
                                    listener.onLookADClick()
                                    dismiss()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(7.dp),
                                content = {
                                    Text(text = stringResource(id = R.string.d))
                                }
                            )
                        }
                    )
                )
            }

            // A value of zero or less hides the integral option. For example, a value of 2 gives a
            // price of 2000 points.
            val integralUnM = listener.integralUnMoney()
            // The option also needs integral to be enabled in the admin params cache.
            if (integralUnM > 0 && AdminParamsCache.isIntegralEnabled()) {
                // Integral points needed: 1000 per unit of money
                val integral = (1000 * integralUnM).toLong()
                vipTableList.add(
                    VipTableBean(
                        title = R.string.g1,
                        subTitle = String.format(
                            stringResource(id = R.string.h1),
                            integral.toString(),
                            integralUnM.toString()
                        ),
                        buttonTitle = R.string.r2,
                        composeButton = {
                            Text(
                                text = String.format(
                                    stringResource(id = R.string.o2),
                                    viewModel.mIntegralTotal.value.toString()
                                ),
                                fontSize = 16.sp
                            )
                            Spacer(
                                modifier = Modifier.height(20.dp)
                            )
                            Button(
                                onClick = {

                                    if (viewModel.mIntegralTotal.value >= integral) {
                                        // With enough points, for example a balance of 2500
                                        // against a price of 2000, the points are deducted. The
                                        // listener is told and the popup closes only inside the
                                        // completion callback, not right away.
                                        viewModel.reduceIntegral(
                                            fragmentActivity,
                                            (integral)
                                        ) {
                                            listener.onDoSomething()
                                            dismiss()
                                        }
                                        // This returns from the onClick lambda only, which skips
                                        // the navigation below. The popup stays open until the
                                        // deduction's callback runs.
                                        return@Button
                                    }
                                    NavigationHelper.openIntegral(fragmentActivity)
                                    dismiss()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(7.dp),
                                content = {
                                    val text = if (viewModel.mIntegralTotal.value >= integral) {
                                        // The label uses the same balance test as the click
                                        // handler, so it names the action a tap will really take.
                                        stringResource(id = R.string.g1)
                                    } else {
                                        // When the balance is too low, for example 1500 against
                                        // 2000, a tap opens the integral page and closes the
                                        // popup. The label shown here is the one for that path.
                                        stringResource(id = R.string.a2)
                                    }
                                    Text(
                                        text = text,
                                        modifier = Modifier.padding(
                                            horizontal = 12.dp,
                                            vertical = 6.dp
                                        ),
                                        fontSize = 18.sp
                                    )

                                }

                            )
                        }
                    )
                )
            }

            // The popup itself is passed, so the list's "×" closes this popup.
            AppTheme {
                // Writing selectedIndex in the callback triggers recomposition, which rebuilds the
                // list and passes VipTableList the new index.
                VipTableList(
                    vipTableList = vipTableList,
                    selectedIndex = selectedIndex,
                    onSelectedIndexChange = { selectedIndex = it },
                    popup = this@OpenVipTipsPopupWindows
                )
            }


        }
    }
}

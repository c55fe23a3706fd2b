/*
 * Shows a full-width dialog card that offers ways to remove ads and reports the user's choice
 * through a listener. onCreate sets the style, onCreateDialog puts a ComposeView in as the content
 * and fills it through initView, and onStart sizes the window and sets its animation. Which
 * sections appear depends on the VipConfig, AdConfig and AdFreeState checks made while composing.
 * Each action button first calls the listener and then dismisses the dialog; the close link only
 * dismisses it.
 */
package com.norbelia.total.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.norbelia.total.R
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.utils.AdminParamsCache
import theme.AppColors
import ad.AdConfig
import ad.AdFreeState
import vip.VipConfig

class CloseAdTipsDialog : DialogFragment() {

    /**
     * Must be set before the user taps either action button, because both click handlers
     * dereference it with !! and would throw on null.
     */
    var listener: CloseAdTipsDialogListener? = null

    private fun initView(view: ComposeView) {
        view.setContent {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.white())
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // VIP section: title, optional privileges text and the open-VIP button, shown only
                // when VIP is enabled.
                if (VipConfig.isEnabled()) {

                    Text(
                        text = stringResource(id = R.string.vip_title),
                        fontSize = 18.sp,
                        color = AppColors.textPrimary()
                    )

                    // Privileges text is shown only when the admin params exist and the string is
                    // non-empty; a null or empty value also skips its spacer.
                    AdminParamsCache.getAdminParams()?.vip_membership_privileges?.let {
                        if (it.isNotEmpty()) {
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = it,
                                fontSize = 14.sp,
                                color = AppColors.textPrimary()
                            )
                        }
                    }

                    Spacer(Modifier.height(5.dp))
                    Text(
                        text = stringResource(id = R.string.open_vip),
                        fontSize = 18.sp,
                        color = AppColors.white(),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(AppColors.primary())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                // The listener is told before dismiss() so it gets the choice
                                // while the fragment is still attached.
                                listener!!.onOpenVipClick()
                                dismiss()
                            }
                    )

                }

                // The divider is drawn only when both the VIP section above and the ad section
                // below are shown, so it never sits alone at an edge of the card.
                if (AdConfig.isEnabled() && !AdFreeState.isActive() && VipConfig.isEnabled()) {
                    // 如果支持广告
                    Spacer(Modifier.height(15.dp))
                    // 分割线
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = 10.dp)
                            .background(AppColors.gray())
                    )
                    Spacer(Modifier.height(15.dp))
                }

                // Ad section shown when ads are enabled and ad-free state is not active, whether
                // or not VIP is enabled. With VIP off and ads on, only this section and the close
                // link appear.
                if (AdConfig.isEnabled() && !AdFreeState.isActive()) {

                    // 开通会员并观看广告
                    Text(
                        text = stringResource(id = R.string.open_vip_and_look_ad_title),
                        fontSize = 18.sp,
                        color = AppColors.accent()
                    )

                    Spacer(Modifier.height(5.dp))
                    Text(
                        text = stringResource(id = R.string.open_vip_and_look_ad_desc),
                        fontSize = 14.sp,
                        color = AppColors.textPrimary()
                    )

                    Spacer(Modifier.height(5.dp))
                    Text(
                        text = stringResource(id = R.string.open_vip_and_look_ad),
                        fontSize = 18.sp,
                        color = AppColors.white(),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(AppColors.primary())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                listener!!.onOpenVipAndLookAdClick()
                                dismiss()
                            }
                    )
                }

                // The close link is always present. If VIP is off and ads are off or ad-free is
                // active, it is the only control in the card.
                Spacer(Modifier.height(15.dp))

                Text(
                    text = stringResource(id = R.string.close),
                    fontSize = 12.sp,
                    color = AppColors.gray(),
                    modifier = Modifier.clickable {
                        // Dismisses without calling the listener, so the listener hears nothing
                        // when the user just closes the dialog.
                        dismiss()
                    }
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, so it is done here.
        setStyle(STYLE_NORMAL, R.style.dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the window from resizing when a soft keyboard appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val composeView =  ComposeView(requireContext())
        // The ComposeView is attached as content before initView calls setContent on it.
        dialog.setContentView(composeView)
        initView(composeView)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog has been shown: width fills the screen and
        // height wraps the composed column.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setWindowAnimations(R.style.dialog_animation)
        }
    }
}

/*
 * Builds a rounded Compose card that offers the user ways to avoid ads. The card lives in the
 * ComposeView of the XPopup layout. A VIP section appears when VipConfig.isEnabled() is true. An
 * ad-watching section appears when ads are enabled and the ad-free state is inactive. Each
 * section's button reports to the listener and then dismisses the popup. A divider is drawn only
 * when both sections are shown. A bottom hint dismisses without any callback.
 */
package com.norbelia.total.popup

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.utils.AdminParamsCache
import com.lxj.xpopup.core.BasePopupView
import theme.AppColors
import ads.AdManager
import ads.AdFreeState
import vip.VipConfig

class CloseAdTipsPopupWindows(
    context: Context,
    val listener: CloseAdTipsDialogListener
) : BasePopupView(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView
    override fun getImplLayoutId(): Int {
        // The inflated layout must contain a ComposeView with id compose_view, or the cast in
        // onCreate fails.
        return R.layout.popup_close_ad_tips
    }

    override fun onCreate() {
        super.onCreate()
        // The unchecked cast throws if the id is absent or the view is another type, so the layout
        // and this line must stay in step.
        composeView = findViewById<View>(R.id.compose_view) as ComposeView
        initComposeView(composeView)
    }

    private fun initComposeView(composeView: ComposeView) {
        // The Column holds up to three groups in order: the VIP section, the divider and the ad
        // section, followed by the always-present dismiss hint.
        composeView.setContent {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.backgroundColor())
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // VIP section: title, optional privileges text, then the open-VIP button.
                if (VipConfig.isEnabled()) {
                    Text(
                        text = stringResource(R.string.open_vip_title),
                        color = AppColors.textColor(),
                        fontSize = 18.sp
                    )

                    // The safe call yields null when no admin params are cached or the field is
                    // null.
                    val desc = AdminParamsCache.getAdminParams()?.vip_membership_privileges
                    // A null or empty description skips both this text and its spacer, so the
                    // title sits directly above the spacer before the button.
                    if (desc != null && desc.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(5.dp))

                        Text(
                            text = desc,
                            color = AppColors.textColor(),
                            fontSize = 14.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(5.dp))
                    // The background colour is reused as the text colour on an accent fill, giving
                    // an inverted, button-like label.
                    Text(
                        text = stringResource(R.string.open_vip),
                        color = AppColors.backgroundColor(),
                        fontSize = 18.sp,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(7.dp))
                            .background(AppColors.accentColor())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                // The listener runs before dismiss, so it acts while the popup is
                                // still showing.
                                listener.onOpenVipClick()
                                dismiss()
                            }
                    )
                }

                // The divider needs both this ad condition and the VIP condition below. With only
                // one section shown, no separator is drawn.
                if (AdManager.isEnabled() && !AdFreeState.isActive()) {
                    if (VipConfig.isEnabled()) {
                        Spacer(
                            modifier = Modifier
                                .height(15.dp)
                        )

                        // Divider between the VIP section and the ad section
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(horizontal = 10.dp)
                                .background(AppColors.hintColor())
                        )
                        Spacer(
                            modifier = Modifier
                                .height(15.dp)
                        )
                    }
                }

                // The same condition as the divider gate, so the ad section and the divider's ad
                // half always agree.
                if (AdManager.isEnabled() && !AdFreeState.isActive()) {
                    Text(
                        text = stringResource(R.string.look_ad_title),
                        color = AppColors.highlightColor(),
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = stringResource(R.string.look_ad_desc),
                        color = AppColors.textColor(),
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = stringResource(R.string.open_vip_and_look_ad),
                        color = AppColors.backgroundColor(),
                        fontSize = 18.sp,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(7.dp))
                            .background(AppColors.accentColor())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                // The label string covers both VIP and ad, but only this single
                                // callback fires; the listener decides what happens.
                                listener.onOpenVipAndLookAdClick()

                                dismiss()
                            }
                    )
                }
                // This spacer is unconditional. If neither section shows, the card holds only this
                // gap and the dismiss hint.
                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = stringResource(R.string.dismiss_tips),
                    color = AppColors.hintColor(),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clickable {
                            // Closes the popup without notifying the listener, unlike the two
                            // section buttons.
                            dismiss()
                        }
                )

            }
        }
    }

}

/*
 * Builds and shows two DialogX CustomDialog popups for a FragmentActivity: a bottom menu sheet
 * whose confirm row finishes the activity, and a VIP unlock popup drawn with Compose. Each public
 * function sets up the dialog's mask, animations and size, then passes a layout to OnBindView,
 * whose onBind calls a private init function that themes the views, wires the clicks and sets the
 * content. Both return the dialog wrapped in DialogXWrapper. In the VIP popup, the opening check,
 * the resume check and the after-login check share one local flag, so only the first of them to
 * find the user VIP unlocks.
 */
package com.norbelia.total.dialog

import android.content.Intent
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.hjq.toast.Toaster
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.ui.AGViewThemePalette
import com.norbelia.total.ui.getAGViewThemePalette
import com.norbelia.total.ui.compose.VipPopupContent
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGAds
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import java.util.Objects


object AGDialogXUtils {
    private const val TAG = "AGDialogXUtils"

    /**
     * Styles the inflated menu sheet with the activity's theme palette, pads it around the system
     * bars and binds each row to an action that also dismisses the dialog.
     */
    private fun initExitDialogView(dialog: CustomDialog, v: View, thisActivity: FragmentActivity) {
        JustOneNet.initAll()

        val palette = thisActivity.getAGViewThemePalette()
        val isTablet = ScreenUtil.isLargeScreen(thisActivity)

        val llDiaContent = v.findViewById<LinearLayout>(R.id.ll_dialog_menu_content)
        val cornerRadiusPx = ScreenUtil.dp2px(thisActivity, 20).toFloat()
        if (llDiaContent != null) {
            llDiaContent.background = android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right
                // and bottom-left, so only the two top corners are rounded (20dp) and the bottom
                // edge stays square.
                cornerRadii = floatArrayOf(
                    cornerRadiusPx,
                    cornerRadiusPx,
                    cornerRadiusPx,
                    cornerRadiusPx,
                    0f,
                    0f,
                    0f,
                    0f,
                )
                setColor(palette.cardBgArgb)
                setStroke(ScreenUtil.dp2px(thisActivity, 1), palette.borderArgb)
            }
            // Sets only the top padding to 10dp; the insets listener below sets the same top value
            // again, so this value stays when the bottom padding is recalculated.
            llDiaContent.setPadding(
                llDiaContent.paddingLeft,
                ScreenUtil.dp2px(thisActivity, 10),
                llDiaContent.paddingRight,
                llDiaContent.paddingBottom,
            )
            // Runs only when the content container exists, so a layout without it is left
            // unthemed.
            applyExitDialogChildTheme(llDiaContent, palette)
        }

        // 处理 WindowInsets，让 viewTop 或内容区避开导航栏
        ViewCompat.setOnApplyWindowInsetsListener(v) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 调整 viewTop 的顶部 padding（避开状态栏）
            val viewTop = v.findViewById<View>(R.id.viewTop)
            // The top view's top padding becomes the status bar height and its bottom padding is
            // forced to 0.
            viewTop?.setPadding(viewTop.paddingLeft, insets.top, viewTop.paddingRight, 0)

            // 调整 ll_dialog_menu_content 的底部 padding（避开导航栏）
            val llDiaContent = v.findViewById<View>(R.id.ll_dialog_menu_content)
            // The bottom padding is 8dp plus the navigation bar inset; at density 3 with a 48px
            // bar that is 24 + 48 = 72px.
            llDiaContent?.setPadding(
                llDiaContent.paddingLeft,
                ScreenUtil.dp2px(thisActivity, 10),
                llDiaContent.paddingRight,
                ScreenUtil.dp2px(
                    thisActivity,
                    8,
                ) + insets.bottom,
            )

            // Returning CONSUMED means the child views are not given these insets again.
            WindowInsetsCompat.CONSUMED
        }

        // Each helper runs one action and then dismisses the dialog; the View parameter is not
        // read.
        fun openVipAndDismiss(v: View) {
            AGPageUtils.openVip(thisActivity)
            dialog.dismiss()
        }

        fun dismissDialog(v: View) {
            dialog.dismiss()
        }

        fun openAboutAndDismiss(v: View) {
            AGSettingPageUtils.openAbout(thisActivity)
            dialog.dismiss()
        }

        fun shareAppAndDismiss(v: View) {
            AGSettingPageUtils.shareMyApp(thisActivity)
            dialog.dismiss()
        }

        fun openIntegralAndDismiss(v: View) {
            AGSettingPageUtils.openIntegral(thisActivity)
            dialog.dismiss()
        }

        // Calls finish on the activity before dismissing, so the confirm row closes both the
        // dialog and the page.
        fun finishActivityAndDismiss(v: View) {
            thisActivity.finish()
            dialog.dismiss()
        }

        val viewTop = v.findViewById<View>(R.id.viewTop)
        // Tapping the top view only dismisses the dialog. Together with the back handler in
        // exitPop, this closes the non-cancelable sheet without taking any action.
        viewTop?.setOnClickListener { dismissDialog(it) }

        val rlDaAbout = v.findViewById<RelativeLayout>(R.id.rl_da_about)
        rlDaAbout?.setOnClickListener { openAboutAndDismiss(it) }

        val rlDaShare = v.findViewById<RelativeLayout>(R.id.rl_da_share)
        rlDaShare?.setOnClickListener { shareAppAndDismiss(it) }

        // Gift
        val rlDaGift = v.findViewById<RelativeLayout>(R.id.rlDaGift)

        rlDaGift?.setOnClickListener { openIntegralAndDismiss(it) }

        // VIP
        val rlDaVip = v.findViewById<RelativeLayout>(R.id.rlDaVip)
        rlDaVip?.setOnClickListener { openVipAndDismiss(it) }

        // Exit Layout
        val rlActionOk = v.findViewById<RelativeLayout>(R.id.rl_action_ok)
        rlActionOk?.setOnClickListener { finishActivityAndDismiss(it) }

        // On large screens the sheet is narrowed and centred. Its width is min(screen width −
        // 48dp, 480dp); on a 1200px screen at density 2 that is min(1104, 960) = 960px.
        if (isTablet) {
            val contentView = v.findViewById<View>(R.id.ll_dialog_menu_content)
            // Only LinearLayout.LayoutParams are changed; any other params type leaves the width
            // as inflated.
            contentView?.layoutParams?.let { rawLayoutParams ->
                val layoutParams = rawLayoutParams as? LinearLayout.LayoutParams ?: return@let
                val maxWidth = ScreenUtil.dp2px(thisActivity, 480)
                val screenWidth =
                    thisActivity.resources.displayMetrics.widthPixels - ScreenUtil.dp2px(
                        thisActivity,
                        48,
                    )
                layoutParams.width = minOf(screenWidth, maxWidth)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                contentView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Tints the three icons with the accent colour, then gives every TextView below root the
     * primary text colour.
     */
    private fun applyExitDialogChildTheme(root: ViewGroup, palette: AGViewThemePalette) {
        val accentTint = ColorStateList.valueOf(palette.accentArgb)

        root.findViewById<ImageView>(R.id.iv_my_account)?.imageTintList = accentTint
        root.findViewById<ImageView>(R.id.iv_da_share)?.imageTintList = accentTint
        root.findViewById<ImageView>(R.id.iv_adc_exit)?.imageTintList = accentTint

        tintAllTextViews(root, palette.textPrimaryArgb)
    }

    /**
     * Walks depth-first through all descendants; TextView subclasses such as Button also match,
     * and other leaf views are left as they are.
     */
    private fun tintAllTextViews(root: View, color: Int) {
        when (root) {
            is TextView -> root.setTextColor(color)
            is ViewGroup -> {
                for (index in 0 until root.childCount) {
                    tintAllTextViews(root.getChildAt(index), color)
                }
            }
        }
    }

    /**
     * 初始化VIP提示弹窗的内容
     */
    private fun initVipTipsDialogView(
        dialog: CustomDialog,
        v: View,
        thisActivity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralTips: String,
        isDialog: Boolean = false,
    ) {
        // Declared non-null, so the bound layout must contain a ComposeView with this id.
        val composeView: ComposeView = v.findViewById(R.id.composeView)
        // The ViewModels are scoped to the activity, so repeated calls for the same activity get
        // the same instances, and they outlive this dialog.
        val viewModelVipTipsPopup =
            ViewModelProvider(thisActivity)[AGVipTipsPopupWindowViewModel::class.java]
        val viewModel = ViewModelProvider(thisActivity)[AGLoginViewModel::class.java]
        val integralViewModel = ViewModelProvider(thisActivity)[AGIntegralViewModel::class.java]
        // Becoming VIP unlocks once: the refreshes on opening, on resume and after login may each
        // find the user VIP.
        var unlocked = false

        // Used by the login action at the end of the popup's callbacks. After a successful login
        // it refreshes the login flag, the integral and the user info, then unlocks if the mode is
        // All and the user is now VIP.
        val loginStateCallback = object : LoginCallback {
            override fun onSuccess(data: AGV2UserInfo) {
                viewModel.mIsLogin.value = AGV2UserUtils.isLogin()
                viewModelVipTipsPopup.getIntegral()
                JustOneNet.initUserInfo {
                    if (listener.costIntegralMode() == UnLockFunctionMode.All) {
                        if (AGVipUtils.isVip() && !unlocked) {
                            unlocked = true
                            listener.onDoSomething()
                            dialog.dismiss()
                        }
                    }
                }
            }

            override fun onFailure(status: LoginFailedStatus) {
            }
        }
        // Fetches the integral balance once when the popup is opened.
        viewModelVipTipsPopup.getIntegral()

        // Checks right away whether the user is already VIP in All mode, so that user unlocks
        // without choosing an option.
        JustOneNet.initUserInfo {
            if (listener.costIntegralMode() == UnLockFunctionMode.All) {
                if (AGVipUtils.isVip() && !unlocked) {
                    unlocked = true
                    listener.onDoSomething()
                    dialog.dismiss()
                }
            }
        }

        // Builds the tab titles from the listener's cost and unlock mode before the content is
        // composed.
        viewModelVipTipsPopup.initTabTitles(
            thisActivity,
            listener.costIntegral(),
            listener.costIntegralMode(),
        )

        composeView.setContent {
            // The selected tab is held in the composition and starts at tab 0; it resets whenever
            // the popup is composed again.
            val selectedTabIndex = remember {
                mutableIntStateOf(0)
            }

            // Keyed on the activity's lifecycle; the observer is removed when the composition
            // leaves, for example when the dialog's view is detached.
            DisposableEffect(thisActivity.lifecycle) {
                val lifecycleObserver = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.mIsLogin.value = AGV2UserUtils.isLogin()
                        viewModelVipTipsPopup.getIntegral()
                        JustOneNet.initUserInfo {
                            if (listener.costIntegralMode() == UnLockFunctionMode.All) {
                                if (AGVipUtils.isVip() && !unlocked) {
                                    unlocked = true
                                    listener.onDoSomething()
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
                // On each ON_RESUME, such as returning from the IntegralActivity started below,
                // the login flag, the integral and the VIP check are refreshed.
                thisActivity.lifecycle.addObserver(lifecycleObserver)
                onDispose {
                    thisActivity.lifecycle.removeObserver(lifecycleObserver)
                }
            }

            AGThemeCompose {
                // The arguments after the login flag are, in order: the pay-with-integral action,
                // the try-out action, the reward-ad action, the login action and the isDialog
                // flag.
                VipPopupContent(
                    viewModelVipTipsPopup.tabTitles,
                    viewModelVipTipsPopup.mShowTriVip,
                    selectedTabIndex.intValue,
                    { position ->
                        selectedTabIndex.intValue = position
                    },
                    listener,
                    DialogXWrapper(dialog),
                    viewModelVipTipsPopup.mIntegralTotal,
                    viewModel.mIsLogin,
                    { price ->
                        val currentIntegral =
                            viewModelVipTipsPopup.mIntegralTotal.value
                        // A price equal to the balance is allowed, so a balance of 50 can pay 50.
                        // A higher price shows a toast and opens IntegralActivity, and the popup
                        // stays open.
                        if (price > currentIntegral) {
                            Toaster.show(R.string.integral_not_enough)
                            thisActivity.startActivity(
                                Intent(
                                    thisActivity,
                                    IntegralActivity::class.java,
                                ),
                            )
                        } else {
                            // The price is sent as a Long together with the tips text. The first
                            // lambda runs on success and the second receives the failure message.
                            integralViewModel.integralReduce(
                                price.toLong(),
                                costIntegralTips,
                                {
                                    // Lowers the shown balance at once, clamped at 0, before
                                    // getIntegral brings the server value: 80 − 50 shows 30. The
                                    // clamp matters only if the balance has dropped below the
                                    // price since the check.
                                    viewModelVipTipsPopup.mIntegralTotal.value =
                                        (viewModelVipTipsPopup.mIntegralTotal.value - price)
                                            .coerceAtLeast(0L)
                                    viewModelVipTipsPopup.getIntegral()
                                    listener.onDoSomething()

                                    dialog.dismiss()
                                },
                                {
                                    Toaster.show(it)
                                },
                            )
                        }
                    },
                    {
                        // The try-out asks for login first; the one-day VIP is requested only
                        // after login succeeds, and a successful request unlocks and dismisses.
                        AGLoginManager.with(thisActivity).callback(
                            object : LoginCallback {
                                override fun onSuccess(data: AGV2UserInfo) {
                                    viewModelVipTipsPopup.getOneDayVipByTryOut {
                                        listener.onDoSomething()
                                        dialog.dismiss()
                                    }
                                }

                                override fun onFailure(status: LoginFailedStatus) {
                                }
                            },
                        ).execute()
                    },
                    {
                        // The reward ad unlocks and dismisses through its callback. None of these
                        // paid, try-out or ad paths read the unlocked flag.
                        AGAds.showRewardAD(thisActivity) {
                            listener.onDoSomething()
                            dialog.dismiss()
                        }
                    },
                    {
                        // Starts login with the shared callback, so after logging in the popup
                        // stays open unless the user turns out to be VIP in All mode.
                        AGLoginManager.with(thisActivity).callback(loginStateCallback).execute()
                    },
                    isDialog,
                )
            }
        }
        // Called after setContent has been set up.
        viewModelVipTipsPopup.showTryOut()
    }

    /**
     * Shows a non-cancelable bottom sheet. System-bar padding comes from the insets listener in
     * initExitDialogView rather than from DialogX.
     */
    fun exitPop(thisActivity: FragmentActivity): DialogXWrapper {
        val exitDialog = CustomDialog.build()
            .setCancelable(false)
            .setAutoUnsafePlacePadding(false)
            .setMaskColor(ContextCompat.getColor(thisActivity, R.color.dialog_mask_default))
            .setEnterAnimResId(R.anim.dialog_bottom_slide_in)
            .setExitAnimResId(R.anim.dialog_bottom_slide_out)
            .setOnBackPressedListener {
                // Back press dismisses the dialog directly, and returning true marks the press as
                // handled.
                it.dismiss()
                return@setOnBackPressedListener true
            }
            .setCustomView(
                object : OnBindView<CustomDialog>(R.layout.anguo_dialog_action) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        initExitDialogView(dialog, v, thisActivity)
                    }
                },
            ).show()

        // requireNonNull throws if show() returned null, so the wrapper never holds null.
        return DialogXWrapper(Objects.requireNonNull(exitDialog))
    }

    /**
     * 展示VIP权益弹窗
     */
    fun showOpenVipTipsDialog(
        thisActivity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralTips: String =
            AGBase.mContext.getString(R.string.cost_integral_tips),
    ): DialogXWrapper {
        // On large screens the dialog is centred with width min(screen width − 48dp, 500dp), for
        // example min(1504, 1000) = 1000px on a 1600px screen at density 2. Other screens get a
        // full-width dialog anchored to the bottom.
        val isTablet = ScreenUtil.isLargeScreen(thisActivity)
        val vipDialog = CustomDialog.build()
            .setCancelable(true)
            .setAutoUnsafePlacePadding(false)
            .setMaskColor(ContextCompat.getColor(thisActivity, R.color.dialog_mask_vip))
        if (isTablet) {
            val maxWidthPx = ScreenUtil.dp2px(thisActivity, 500)
            vipDialog.setAlign(CustomDialog.ALIGN.CENTER)
                .setWidth(
                    minOf(
                        thisActivity.resources.displayMetrics.widthPixels -
                            ScreenUtil.dp2px(thisActivity, 48),
                        maxWidthPx,
                    ),
                )
                .setEnterAnimResId(R.anim.vip_dialog_center_enter)
                .setExitAnimResId(R.anim.vip_dialog_center_exit)
        } else {
            vipDialog
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setWidth(thisActivity.resources.displayMetrics.widthPixels)
                .setEnterAnimResId(R.anim.vip_dialog_enter)
                .setExitAnimResId(R.anim.vip_dialog_exit)
        }
        // The custom view is set and the dialog shown only after the alignment, width and
        // animations are chosen, so both branches share one bind path.
        vipDialog
            .setCustomView(
                object : OnBindView<CustomDialog>(R.layout.compose_all) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        // A large screen shows the centred dialog, drawn as a card with all
                        // corners rounded (isDialog).
                        initVipTipsDialogView(
                            dialog,
                            v,
                            thisActivity,
                            listener,
                            costIntegralTips,
                            isTablet,
                        )
                    }
                },
            )
            .show()
        // Wraps the configured vipDialog instance; the value returned by show() is not used.
        return DialogXWrapper(vipDialog)
    }
}

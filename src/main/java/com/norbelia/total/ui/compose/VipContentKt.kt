/*
 * Builds the Compose content of a membership upsell panel, drawn either as a bottom sheet or, when
 * isDialog is true, as a centered dialog. VipPopupContent draws a header and a VipTabs row over
 * vipDatas, then a body chosen by the selected entry's VipType: a purchase or try-out body, an
 * ad-watching body, or a points-spending body that turns into a login prompt when the user is
 * logged out. Below that body it reads cached login params, refreshes the WeChat official-account
 * bind status once, and offers either a one-time free unlock or a bind flow that ends in the same
 * unlock request. Every action button is a GradientButton filled by one of the private brushes at
 * the end. User choices reach the caller only through the callbacks, listener and
 * dismissibleDialog.
 */
@file:JvmName("VipContentKt")

package com.norbelia.total.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.rememberAsyncImagePainter
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.dialog.AGWeChatMPBindDialog
import com.norbelia.total.dialog.IDismissibleDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.ui.getAGViewThemePalette
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppIconUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller owns the tab selection: it passes selectedIndex in and receives taps through
 * onTabSelected. showTryOut, integralVipDayCount and isLogin are caller-owned states, and reading
 * them here makes this panel recompose when they change. isDialog switches the shape, elevation,
 * title size and bottom padding between the dialog form and the sheet form.
 */
@Composable
internal fun VipPopupContent(
    vipDatas: List<VipTableBean>,
    showTryOut: MutableState<Boolean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    listener: OpenVipTipsDialogListener,
    dismissibleDialog: IDismissibleDialog,
    integralVipDayCount: MutableState<Long>,
    isLogin: MutableState<Boolean>,
    onCostIntegralClick: (Int) -> Unit,
    onTryOutClick: () -> Unit,
    onAdClick: () -> Unit,
    onLoginClick: () -> Unit,
    isDialog: Boolean = false,
) {
    val context = LocalContext.current
    val localTheme = getAGViewThemePalette(context)
    val backgroundColors = listOf(localTheme.bgSecondary, localTheme.cardBg)
    // Local copy of the try-out flag that is handed to VIPComposeUi; it starts from showTryOut's
    // value, and the effect below keeps it in step.
    val internalShowTryOut = remember {
        mutableStateOf(showTryOut.value)
    }

    // Keyed on the current flag value, so the effect restarts and copies the value whenever
    // showTryOut changes; for example, true to false hides the try-out button.
    LaunchedEffect(showTryOut.value) {
        internalShowTryOut.value = showTryOut.value
    }


    // 首次显示埋点
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the enter event is sent once each time this content enters composition
        // and not on every recomposition.
        AppTracker.trackVipEvent("dialog_enter", extras = mapOf("from" to "vip_popup_content"))
    }

    // The dialog form rounds all four corners at 24dp, while the sheet form rounds only the top
    // two corners.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = if (isDialog) RoundedCornerShape(24.dp) else RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        color = localTheme.cardBg,
        shadowElevation = if (isDialog) 16.dp else 12.dp
    ) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        // The background and padding come before verticalScroll, so the gradient and insets stay
        // fixed while the children scroll inside them. In the sheet form the navigation-bar inset
        // keeps the last rows clear of the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(backgroundColors))
                .then(
                    if (isDialog) {
                        Modifier.padding(bottom = 20.dp)
                    } else {
                        Modifier
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(bottom = 16.dp)
                    }
                )
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp)
            ) {
                // Sends the cancel event first, then closes through the dismiss handle the caller
                // supplied.
                IconButton(
                    onClick = {
                        AppTracker.trackVipEvent("dialog_cancel", extras = mapOf("from" to "vip_popup_content"))
                        dismissibleDialog.dismiss()
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = localTheme.textSecondary
                    )
                }
            }

            Text(
                text = "✨ ${stringResource(id = R.string.unlock_premium_features)} ✨",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = localTheme.accent,
                fontSize = if (isDialog) 22.sp else 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(if (isDialog) 16.dp else 20.dp))

            // An empty list skips the tabs and the body, so only the close button and the title
            // show. This guard also keeps vipDatas.size - 1 from being -1, which would make
            // coerceIn throw.
            if (vipDatas.isNotEmpty()) {
                // Clamps an out-of-range index from the caller: with 3 entries, 5 becomes 2 and -1
                // becomes 0, so the lookup below cannot go out of bounds.
                val safeIndex = selectedIndex.coerceIn(0, vipDatas.size - 1)
                VipTabs(
                    vipDatas = vipDatas,
                    selectedIndex = safeIndex,
                    onSelected = onTabSelected
                )

                Spacer(modifier = Modifier.height(24.dp))

                val item = vipDatas[safeIndex]

                Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                    // frequency and desc describe the selected entry; frequency is a string
                    // resource id and desc is a plain string.
                    Text(
                        text = stringResource(item.frequency),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = localTheme.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = item.desc,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = localTheme.textSecondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Which body is drawn depends only on the selected entry's type, so switching
                    // tabs swaps the whole action area.
                    when (item.type) {
                        VipType.VIP -> {
                            // Opening VIP records the click, hands off to the listener and then
                            // dismisses. Try-out goes straight to the caller's callback and does
                            // not dismiss here.
                            VIPComposeUi(
                                internalShowTryOut,
                                onOpenVipClick = {
                                    AppTracker.trackVipEvent(
                                        "dialog_click_open",
                                        extras = mapOf("from" to "vip_popup_content")
                                    )
                                    listener.onOpenVipClick()
                                    dismissibleDialog.dismiss()
                                },
                                onTryOutVipClick = onTryOutClick
                            )
                        }

                        VipType.AD -> {
                            AdComposeUi(onAdClick)
                        }

                        VipType.INTEGRAL -> {
                            // Points can be spent only while logged in; otherwise a login prompt
                            // takes the place of the points body.
                            if (isLogin.value) {
                                // The Long day count is converted to Int because IntegralComposeUi
                                // takes an Int.
                                val integralCount = integralVipDayCount.value.toInt()
                                // The price is asked from the listener each time this branch
                                // recomposes, so it is never held here.
                                val costIntegral = listener.costIntegral()
                                IntegralComposeUi(
                                    integralCount,
                                    costIntegral,
                                    onCostIntegralClick
                                )
                            } else {
                                Column(
                                    modifier = Modifier.padding(20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    val localContext = LocalContext.current
                                    // Keyed on the context, so the icon lookup runs once per
                                    // context rather than on every recomposition.
                                    val appIcon = remember(localContext) {
                                        AppIconUtils.getAppIcon(localContext)
                                    }
                                    // Falls back to the bundled mipmap when no icon comes back.
                                    // Coil accepts either one as the image model.
                                    Image(
                                        painter = rememberAsyncImagePainter(appIcon ?: R.mipmap.app),
                                        contentDescription = "App Icon",
                                        modifier = Modifier
                                            .size(80.dp)
                                            .clip(CircleShape)
                                    )

                                    Spacer(modifier = Modifier.height(16.dp))

                                    Text(
                                        text = stringResource(id = R.string.please_login),
                                        color = localTheme.textPrimary,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Spacer(modifier = Modifier.height(16.dp))

                                    GradientButton(
                                        text = stringResource(id = R.string.login),
                                        onClick = onLoginClick
                                    )
                                }
                            }
                        }
                    }

                    // Read once when this first composes and then held, so later changes to
                    // loginParams are not picked up. Only the effect below updates the two flags.
                    val loginParams = remember {
                        AGV2UserUtils.loginParams
                    }
                    // Both flags default to false when there are no login params. That combination
                    // shows the bind button, not the free-unlock card.
                    var canFreeUnlock by remember {
                        mutableStateOf(loginParams?.can_wechat_mp_free_unlock ?: false)
                    }
                    var isWechatMPBound by remember {
                        mutableStateOf(loginParams?.isWechatMPBound ?: false)
                    }

                    // 登录后刷新公众号绑定状态
                    LaunchedEffect(Unit) {
                        // Queried only when the user is logged in; a logged-out user keeps the
                        // cached flags.
                        if (AGV2UserUtils.isLogin()) {
                            withContext(Dispatchers.IO) {
                                // Any failure is swallowed and the cached flags stay as they were.
                                // Only a successful response with data overwrites them, and it
                                // sets both flags together.
                                try {
                                    val resp = BaseApi.v2UserAPi.getWeChatMPBindStatus()
                                    if (resp.isSuccess && resp.data != null) {
                                        canFreeUnlock = resp.data.can_free_unlock
                                        isWechatMPBound = resp.data.is_bound
                                    }
                                } catch (_: Exception) { }
                            }
                        }
                    }

                    // There are three outcomes. If canFreeUnlock is true, the free-unlock card
                    // shows. Otherwise an unbound user sees the bind button. A bound user without
                    // a free unlock sees neither; for example, canFreeUnlock false with
                    // isWechatMPBound true draws nothing here.
                    if (canFreeUnlock) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFF07C160).copy(alpha = 0.12f)
                            )
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(14.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "🎁 微信专属特权：拥有 1 次免费体验资格",
                                    color = Color(0xFF07C160),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold
                                )

                                Spacer(modifier = Modifier.height(10.dp))

                                // Does something only when the context is a FragmentActivity; any
                                // other context makes the tap a no-op.
                                GradientButton(
                                    text = stringResource(id = R.string.wechat_mp_free_unlock_btn),
                                    onClick = {
                                        if ((context as? FragmentActivity) != null) {
                                            // The unlock request runs on IO and its result is
                                            // handled on Main, where the toasts are shown.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                try {
                                                    val resp = withContext(Dispatchers.IO) {
                                                        BaseApi.v2UserAPi.consumeWeChatMPFreeUnlock()
                                                    }
                                                    if (resp.isSuccess) {
                                                        Toaster.show(R.string.wechat_mp_bind_success_toast)
                                                        // After a successful unlock the user info is
                                                        // reloaded, and the listener notification and
                                                        // dismiss run inside the callback passed to
                                                        // initUserInfo.
                                                        JustOneNet.initUserInfo {
                                                            listener.onDoSomething()
                                                            dismissibleDialog.dismiss()
                                                        }
                                                    } else {
                                                        // A failed response shows the server's message; a
                                                        // thrown exception shows its message, or "error"
                                                        // when the exception has none.
                                                        Toaster.show(resp.message)
                                                    }
                                                } catch (e: Exception) {
                                                    Toaster.show(e.message ?: "error")
                                                }
                                            }
                                        }
                                    },
                                    gradient = WeChatGreenGradientBrush
                                )
                            }
                        }
                    } else if (!isWechatMPBound) {
                        Spacer(modifier = Modifier.height(14.dp))
                        // Shown only to unbound users who have no free unlock.
                        OutlinedButton(
                            onClick = {
                                val activity = context as? FragmentActivity
                                activity?.let {
                                    // The bind dialog's callback runs the same unlock request and
                                    // the same success and failure handling as the free-unlock
                                    // button above.
                                    AGWeChatMPBindDialog.show(it) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            try {
                                                val resp = withContext(Dispatchers.IO) {
                                                    BaseApi.v2UserAPi.consumeWeChatMPFreeUnlock()
                                                }
                                                if (resp.isSuccess) {
                                                    Toaster.show(R.string.wechat_mp_bind_success_toast)
                                                    JustOneNet.initUserInfo {
                                                        listener.onDoSomething()
                                                        dismissibleDialog.dismiss()
                                                    }
                                                } else {
                                                    Toaster.show(resp.message)
                                                }
                                            } catch (e: Exception) {
                                                Toaster.show(e.message ?: "error")
                                            }
                                        }
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp),
                            shape = RoundedCornerShape(50),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = Color(0xFF07C160)
                            ),
                            border = BorderStroke(1.dp, Color(0xFF07C160).copy(alpha = 0.6f))
                        ) {
                            Text(text = stringResource(id = R.string.wechat_mp_free_unlock_btn))
                        }
                    }
                }
            }

            // Bottom spacing stays even when vipDatas is empty and the body above is skipped.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Draws nothing for an empty list and clamps the index the same way VipPopupContent does, so
 * direct callers are covered too. The default indicator and divider are replaced by empty lambdas,
 * and the selected tab gets its own rounded gradient background instead. A tap only reports the
 * tapped index; any selection change has to come back through selectedIndex.
 */
@Composable
fun VipTabs(
    vipDatas: List<VipTableBean>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit
) {
    if (vipDatas.isEmpty()) return
    val safeIndex = selectedIndex.coerceIn(0, vipDatas.size - 1)
    val context = LocalContext.current
    val localTheme = getAGViewThemePalette(context)
    val bgSecondary = localTheme.bgSecondary
    val textSecondary = localTheme.textSecondary
    // Runs from the accent color to the same color at 85 percent alpha, which gives the selected
    // tab a slight vertical fade.
    val accentGradient = listOf(localTheme.accent, localTheme.accent.copy(alpha = 0.85f))

    TabRow(
        selectedTabIndex = safeIndex,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp)),
        containerColor = bgSecondary,
        indicator = {},
        divider = {}
    ) {
        vipDatas.forEachIndexed { index, item ->
            val isSelected = safeIndex == index
            Tab(
                selected = isSelected,
                onClick = { onSelected(index) },
                modifier = if (isSelected) {
                    Modifier
                        .padding(4.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Brush.verticalGradient(accentGradient))
                } else {
                    Modifier.padding(4.dp)
                },
                text = {
                    Text(
                        text = stringResource(item.title),
                        color = if (isSelected) localTheme.confirmBtnText else textSecondary,
                        fontSize = 16.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    )
                }
            )
        }
    }
}


/**
 * Builds the privileges text from network params, which may be null. The heading and the text show
 * only when the formatted string is non-empty. The try-out button sits above the open-VIP button
 * only while isShowPlayAdBtn is true. Both buttons just forward to their callbacks.
 */
@Composable
private fun VIPComposeUi(
    isShowPlayAdBtn: MutableState<Boolean>,
    onOpenVipClick: () -> Unit,
    onTryOutVipClick: () -> Unit
) {
    val context = LocalContext.current
    // Passed through with a safe call, so missing network params reach formatVipPrivileges as null
    // instead of throwing here.
    val netWorkParams = AnGuoParams.netWorkParams
    val content = AGVipUtils.formatVipPrivileges(
        context,
        netWorkParams?.vip_membership_privileges
    )

    val localTheme = getAGViewThemePalette(context)
    val accent = localTheme.accent
    val textSecondary = localTheme.textSecondary

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (content.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.vip_membershop_privileges),
                color = accent,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = content,
                color = textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))
        }


        if (isShowPlayAdBtn.value) {
            GradientButton(
                text = stringResource(id = R.string.try_out),
                onClick = onTryOutVipClick,
                gradient = PurpleGradientBrush
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        GradientButton(
            text = stringResource(id = R.string.open_vip_text),
            onClick = onOpenVipClick
        )
    }
}

/*
  积分UI
 */
@Composable
fun IntegralComposeUi(
    integralVipDayCount: Int,
    costIntegckount: Int,
    onCostIntegralClick: (Int) -> Unit
) {
    val context = LocalContext.current
    val localTheme = getAGViewThemePalette(context)
    val accent = localTheme.accent

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Shows the current balance after the resource label and a colon, for example the label
        // followed by ": 30".
        Text(
            text = stringResource(id = R.string.integral_current) + ": $integralVipDayCount",
            color = accent,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A balance equal to or above the price counts as enough. With balance 30 and price 20,
        // the button shows the cost label plus 20 and passes 20 to onCostIntegralClick. With
        // balance 10, it shows the get-points label and opens the points screen instead.
        GradientButton(
            text = if (integralVipDayCount >= costIntegckount) {
                stringResource(id = R.string.cost_integral) + " $costIntegckount"
            } else {
                stringResource(id = R.string.go_to_get_integral)
            },
            onClick = {
                if (integralVipDayCount >= costIntegckount) {
                    onCostIntegralClick(costIntegckount)
                } else {
                    AGPageUtils.enterIntegralActivity(context)
                }
            }
        )
    }
}

/*
  看广告UI
 */
@Composable
fun AdComposeUi(
    onCostAdClick: () -> Unit,
) {
    // A large emoji sits over a single button that only forwards the tap to onCostAdClick.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "🎬",
            fontSize = 48.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        GradientButton(
            text = "🎬 ${stringResource(id = R.string.watch_ad_unlock)}",
            onClick = onCostAdClick,
            gradient = AdGradientBrush
        )
    }
}

/*
  带渐变背景的自定义按钮
 */
@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: Brush = DefaultGradientBrush
) {
    // The Material container is made transparent and its content padding removed, so the inner
    // Box's brush fills the whole pill. The button shape uses fully rounded corners and the shadow
    // uses CircleShape to match. Full width and a 50dp height are chained after the caller's
    // modifier. The default brush applies unless a caller passes the purple, ad or green one.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .shadow(8.dp, CircleShape),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        // Filling the whole button lets the gradient cover the entire area behind the centered
        // white label.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(gradient),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// 默认渐变按钮 - 橙黄色
private val DefaultGradientBrush = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFF9A825),
        Color(0xFFFFD54F)
    )
)

// 紫色渐变
private val PurpleGradientBrush = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFF8E24AA),
        Color(0xFFAB47BC)
    )
)

// 广告渐变
private val AdGradientBrush = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFF00BCD4),
        Color(0xFF4DD0E1)
    )
)

// 微信公众号绿色渐变
private val WeChatGreenGradientBrush = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFF07C160),
        Color(0xFF2AEA67)
    )
)

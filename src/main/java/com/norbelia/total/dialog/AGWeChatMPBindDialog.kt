/*
 * Shows a bottom sheet with a WeChat official-account binding QR code, then watches for the bind
 * to complete and closes itself when it does. One keyed effect fetches the QR data, draws it into
 * a bitmap and toggles the loading flag. A second effect polls the bind status every two seconds
 * and also checks whenever the lifecycle reaches ON_RESUME. Both effects share the remembered
 * states: qrSection reads the bitmap and loading flag, and it bumps the tick counter to restart
 * the fetch. On the first is_bound reply the dialog shows a toast, refreshes user info, runs the
 * stored listener from that refresh's completion block, and dismisses.
 */
package com.norbelia.total.dialog

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.interfacee.net.AGWeChatMPQRCodeData
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.QRCodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * 微信公众号绑定对话框：展示绑定二维码，轮询绑定状态，绑定成功后回调并关闭。
 */
class AGWeChatMPBindDialog : AGComposeBottomRightCloseSheetDialog() {

    companion object {
        /**
         * Creates, configures and shows the dialog in one step, returning it so the caller can
         * keep a handle.
         */
        fun show(fragment: FragmentActivity, onBindSuccessListener: (() -> Unit)? = null): AGWeChatMPBindDialog {
            val dialog = AGWeChatMPBindDialog()
            // A null listener is simply not stored, so onBindSuccessCallback stays null and the
            // success path's safe call does nothing.
            if (onBindSuccessListener != null) {
                dialog.setOnBindSuccessListener(onBindSuccessListener)
            }
            dialog.show(fragment.supportFragmentManager, "AGWeChatMPBindDialog")
            return dialog
        }
    }

    /**
     * Read only at success time, inside the completion lambda given to JustOneNet.initUserInfo, so
     * a listener set any time before the bind is observed is still used.
     */
    private var onBindSuccessCallback: (() -> Unit)? = null

    /**
     * The getter builds a fresh lambda on each read; state survives recomposition only because
     * every holder is wrapped in remember inside the composition.
     */
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current

            // 协程作用域
            val coroutineScope = rememberCoroutineScope()

            // 状态
            val qrData = remember { mutableStateOf<AGWeChatMPQRCodeData?>(null) }
            val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
            val isLoading = remember { mutableStateOf(true) }
            val isBoundSuccess = remember { mutableStateOf(false) }
            val loadingTicks = remember { mutableStateOf(0) }

            LaunchedEffect(loadingTicks.value) {
                // The effect is keyed on loadingTicks, so each retry increment cancels any running
                // fetch and starts this block again with the spinner shown.
                isLoading.value = true
                try {
                    // The HTTP call runs on the IO dispatcher; the remembered states are written
                    // after control returns to the composition's scope.
                    val resp = withContext(Dispatchers.IO) {
                        BaseApi.v2UserAPi.getWeChatMPBindQRCode()
                    }
                    // A failed or empty response leaves qrData and qrBitmap as they were, which on
                    // the first load means null and therefore the retry view.
                    if (resp.isSuccess() && resp.data != null) {
                        qrData.value = resp.data
                        // 生成二维码图片（优先使用 qr_url，为空时使用 show_url）
                        val qrUrl = resp.data.qr_url.ifEmpty { resp.data.show_url }
                        // If both qr_url and show_url are empty, no bitmap is made and qrSection
                        // falls through to the retry view once loading ends.
                        if (qrUrl.isNotEmpty()) {
                            // The bitmap is requested at 240 by 240, the same figure used for the
                            // card and box sizes in dp.
                            val bitmap = QRCodeUtils.generateQRCodeAsync(qrUrl, 240, 240)
                            qrBitmap.value = bitmap
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The finally block runs on success, failure and cancellation alike, so the
                    // Crossfade never stays stuck on the spinner after a fetch ends.
                    isLoading.value = false
                }
            }

            // 检查绑定状态（定期轮询 + 页面恢复时检查）
            DisposableEffect(lifecycleOwner) {
                var isChecking = false
                // This loop is launched in the composition's scope rather than the effect itself,
                // so onDispose below must cancel it explicitly; keying on lifecycleOwner restarts
                // both loop and observer if the owner changes.
                val checkStatusJob = coroutineScope.launch {
                    // The loop ends on cancellation or once either success path has set
                    // isBoundSuccess.
                    while (isActive && !isBoundSuccess.value) {
                        // The delay comes before the request, so checks land roughly at 2 s, 4 s,
                        // 6 s after start, each pushed back by the previous request's duration.
                        delay(2000) // 每2秒检查一次
                        if (!isChecking) {
                            isChecking = true
                            try {
                                val statusResp = withContext(Dispatchers.IO) {
                                    BaseApi.v2UserAPi.getWeChatMPBindStatus()
                                }
                                // The flag is checked again after the reply: the ON_RESUME check
                                // below may have handled the bind meanwhile.
                                if (statusResp.isSuccess() && statusResp.data != null && statusResp.data.is_bound && !isBoundSuccess.value) {
                                    // The flag is set before any side effect so that the loop
                                    // condition and the ON_RESUME path both see the bind as
                                    // handled.
                                    isBoundSuccess.value = true
                                    // The toast and dismissal are made from the main dispatcher.
                                    withContext(Dispatchers.Main) {
                                        ToastHelper.show(R.string.wechat_mp_bind_success_toast)
                                        // The listener is handed to initUserInfo as its completion
                                        // block rather than called here, so it runs whenever that
                                        // refresh reports back.
                                        JustOneNet.initUserInfo {
                                            onBindSuccessCallback?.invoke()
                                        }
                                        // dismissAllowingStateLoss lets the dismissal go through
                                        // even if the host has already saved its instance state,
                                        // for example while in the background.
                                        dismissAllowingStateLoss()
                                    }
                                    // 绑定成功后停止轮询
                                    break
                                }
                            } catch (e: Exception) {
                                // 忽略错误，继续轮询
                            } finally {
                                // Cleared on both success and error so that the next iteration can
                                // issue another request.
                                isChecking = false
                            }
                        }
                    }
                }

                // 监听生命周期，页面恢复（ON_RESUME）时立即检查一次
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && !isBoundSuccess.value) {
                        // This check runs apart from the polling loop; both set and re-check
                        // isBoundSuccess on the main thread, so only the first to see is_bound
                        // runs the success steps.
                        coroutineScope.launch {
                            // Errors here are swallowed; the polling loop remains the fallback for
                            // detecting the bind.
                            try {
                                val statusResp = withContext(Dispatchers.IO) {
                                    BaseApi.v2UserAPi.getWeChatMPBindStatus()
                                }
                                // The same four-part test as the loop, including the re-check of
                                // isBoundSuccess after the reply arrives.
                                if (statusResp.isSuccess() && statusResp.data != null && statusResp.data.is_bound && !isBoundSuccess.value) {
                                    isBoundSuccess.value = true
                                    ToastHelper.show(R.string.wechat_mp_bind_success_toast)
                                    JustOneNet.initUserInfo {
                                        onBindSuccessCallback?.invoke()
                                    }
                                    // Unlike the loop, this path has no explicit Main switch and
                                    // relies on the scope's own dispatcher for the toast and
                                    // dismissal.
                                    dismissAllowingStateLoss()
                                }
                            } catch (e: Exception) {
                                // 忽略错误
                            }
                        }
                    }
                }
                // A lifecycle that is already resumed replays events up to its current state to a
                // new observer, so ON_RESUME fires at once and an immediate check happens on first
                // composition.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Cancels the polling job and detaches the observer; one-off ON_RESUME checks
                // already launched are not tracked here and live as long as the composition's
                // scope.
                onDispose {
                    checkStatusJob.cancel()
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // 布局
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 标题
                Text(
                    text = stringResource(R.string.wechat_mp_bind_title),
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(6.dp))

                // 副标题
                val mpAccountName = qrData.value?.mp_account_name ?: "示例公众号"
                // The phone number falls back from the QR response, to the stored login params, to
                // an empty string.
                val phoneNumber =
                    qrData.value?.phone_number ?: AGV2UserUtils.getLoginParams()?.phone_number
                    ?: ""
                // 手机号脱敏：保留前3位和后4位
                val phoneNumberMasked = if (phoneNumber.length >= 7) {
                    // For example, "12345678901" (length 11) becomes "123****8901", and a
                    // 7-character value "1234567" becomes "123****4567"; anything shorter than 7
                    // is shown as is.
                    phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(
                        phoneNumber.length - 4
                    )
                } else phoneNumber
                // The format string takes the account name and the masked number as its two
                // arguments, in that order.
                Text(
                    text = stringResource(
                        R.string.wechat_mp_bind_dialog_tip,
                        mpAccountName,
                        phoneNumberMasked
                    ),
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // 二维码
                Card(
                    modifier = Modifier.size(240.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                ) {
                    // The MutableState holders themselves are passed, not their values, so
                    // qrSection can write loadingTicks to trigger a retry and read updates
                    // directly.
                    qrSection(qrBitmap, loadingTicks, isLoading)
                }

                Spacer(modifier = Modifier.height(20.dp))

                // 按钮区域
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // 保存二维码并打开微信
                    OutlinedButton(
                        onClick = {
                            qrBitmap.value?.let { bitmap ->
                                AGScanUtils.saveQRCodeAndOpenWeChat(context, bitmap)
                            } ?: run {
                                // Before a bitmap exists, this button only shows the loading text
                                // as a toast.
                                ToastHelper.show(R.string.loading_dialog_loading_text)
                            }
                        },
                        modifier = Modifier.weight(1f).height(46.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                    ) {
                        Text(text = stringResource(R.string.wechat_mp_bind_save_qrcode))
                    }

                    // 打开微信（已有二维码时先保存二维码）
                    Button(
                        onClick = {
                            qrBitmap.value?.let { bitmap ->
                                AGScanUtils.saveQRCodeAndOpenWeChat(context, bitmap)
                            } ?: run {
                                // Without a QR bitmap, WeChat is opened by package name;
                                // getLaunchIntentForPackage returns null when that package isn't
                                // installed or launchable.
                                val intent = context.packageManager
                                    .getLaunchIntentForPackage("com.tencent.mm")
                                if (intent != null) {
                                    context.startActivity(intent)
                                } else {
                                    // The no_market string is used as the message when WeChat
                                    // can't be launched.
                                    ToastHelper.show(R.string.no_market)
                                }
                            }
                        },
                        modifier = Modifier.weight(1f).height(46.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = COLOR_579647,
                            contentColor = COLOR_WHITE
                        )
                    ) {
                        Text(text = stringResource(R.string.wechat_mp_bind_open_wechat))
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        }

    /**
     * Replaces any earlier listener; only the last one set before a bind is detected gets invoked.
     */
    fun setOnBindSuccessListener(listener: () -> Unit) {
        onBindSuccessCallback = listener
    }

}

/**
 * Renders the QR card body as one of three states, chosen in order: a spinner while loading, the
 * bitmap once one exists, otherwise a tappable retry view. Tapping the retry view increments
 * retryTicks, which is the key of the fetch effect, so the QR request runs again. Crossfade keys
 * only on the loading flag, so the fade plays when loading starts or stops, not when the bitmap
 * alone changes.
 */
@Composable
private fun qrSection(
    qrBitmap: MutableState<Bitmap?>,
    retryTicks: MutableState<Int>,
    loading: MutableState<Boolean>
) {
    // The fixed 240 dp height matches the card so the three states don't resize it as they swap.
    Box(
        modifier = Modifier.fillMaxWidth().height(240.dp),
        contentAlignment = Alignment.Center
    ) {
        // 根据加载状态显示不同内容
        Crossfade(targetState = loading.value, label = "qr_loading") { isLoading ->
            if (isLoading) {
                // 加载中
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 加载指示器
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = COLOR_579647
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = stringResource(R.string.loading_dialog_loading_text),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else if (qrBitmap.value != null) {
                // 显示二维码
                val bitmap = qrBitmap.value!!
                // The image is 210 dp square with 8 dp white padding inside it, which leaves a
                // white border around the code within the 240 dp card.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "WeChat MP Bind QRCode",
                    modifier = Modifier
                        .size(210.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .padding(8.dp)
                )
            } else {
                // 加载失败，显示失败提示，点击重试
                Column(
                    modifier = Modifier.clickable {
                        // 触发重新加载
                        retryTicks.value = retryTicks.value + 1
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Retry Icon
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Retry",
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )

                    // Separates the retry icon from the error text; the whole column, including
                    // this gap, is the clickable target.
                    Spacer(modifier = Modifier.height(8.dp))

                    // 失败提示文本
                    Text(
                        text = stringResource(R.string.loading_layout_error_text),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/*
 * Runs a WeChat QR-login session inside a bottom sheet. A LaunchedEffect asks the repository to
 * create a session for this app's key and draws the returned qr_url as a bitmap. It then polls the
 * session every 1.5 seconds until the session expires or is authorized with a token. On
 * authorization, it stores the token, loads the user info, invokes callback once that completes,
 * and dismisses the sheet. Remembered state drives the box, which shows a spinner, the QR image,
 * or an expired message.
 */
package com.norbelia.total.dialog

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QRCodeUtils
import kotlinx.coroutines.delay

/**
 * A sign-in QR code for [scene]: a WeChat QR-login session; once a bound WeChat user authorizes it,
 * this device is signed in and [callback] runs.
 */
class AGScanLoginDialog(private val scene: String, private val callback: (() -> Unit)?) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Android recreates fragments through a no-arg constructor, so a restored dialog runs with
     * scene "app" and no callback.
     */
    constructor() : this("app", null)

    /**
     * One repository per dialog instance, used only by the effect below.
     */
    private val repository = AGBottomRepository()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
            val expired = remember { mutableStateOf(false) }
            LaunchedEffect(scene) {
                // A thrown error or a response without data ends the effect at once, leaving the
                // spinner shown with no polling.
                val session = runCatching { repository.createWechatScanSession(PackageMappingUtils.INSTANCE.getAppKey()) }
                    .getOrNull()?.data ?: return@LaunchedEffect
                qrBitmap.value = QRCodeUtils.generateQRCodeAsync(session.qr_url, 480, 480)
                while (true) {
                    // delay suspends cancellably, so the loop stops when the sheet leaves
                    // composition and the effect is cancelled.
                    delay(1500)
                    // A failed or empty check just waits for the next poll instead of ending the
                    // loop.
                    val check = runCatching { repository.checkWechatScanSession(session.scene_id) }.getOrNull()?.data ?: continue
                    // Expiry ends polling for good; this effect does not create a new session
                    // afterwards.
                    if (check.status == "expired") {
                        expired.value = true
                        break
                    }
                    // Both conditions are needed. An "authorized" status with an empty token keeps
                    // polling, as does any other status.
                    if (check.status == "authorized" && check.token.isNotEmpty()) {
                        // The token is stored first. callback runs from initUserInfo's completion
                        // lambda, not directly here.
                        TokenManager.setToken(check.token)
                        JustOneNet.initUserInfo { callback?.invoke() }
                        // The state-loss variant still dismisses when the host has already saved
                        // its state, where plain dismiss would throw.
                        dismissAllowingStateLoss()
                        break
                    }
                }
            }
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.wechat_qr_login), fontSize = 18.sp)
                Spacer(Modifier.height(16.dp))
                Box(Modifier.size(240.dp), contentAlignment = Alignment.Center) {
                    val bitmap = qrBitmap.value
                    // The expired check comes first, so the message replaces the QR even when a
                    // bitmap is already set.
                    when {
                        expired.value -> Text(stringResource(R.string.qrcode_expired_click_retry))
                        bitmap == null -> CircularProgressIndicator()
                        else -> Image(bitmap.asImageBitmap(), stringResource(R.string.wechat_qr_login), Modifier.size(240.dp))
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }

    companion object {
        const val TAG = "AGScanLoginDialog"

        fun show(fragmentManager: FragmentManager, scene: String, callback: (() -> Unit)?) {
            AGScanLoginDialog(scene, callback).show(fragmentManager, TAG)
        }
    }
}

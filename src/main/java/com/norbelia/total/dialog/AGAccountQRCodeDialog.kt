/*
 * Shows a bottom sheet with the signed-in account drawn as a QR image. On first composition, a
 * LaunchedEffect builds a payload from the stored token and login details and encrypts it with
 * AGScanSecurityUtils. QRCodeUtils then renders the encrypted string into a bitmap held in
 * remembered state. The 240.dp box shows a progress spinner until that state is set, then the
 * image. show() opens the sheet under TAG.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.utils.AGScanSecurityUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.QRCodeUtils

/** "My QR code": the signed-in account as a QR code that another device of the app scans to sign in. */
class AGAccountQRCodeDialog : AGComposeBottomRightCloseSheetDialog() {

    /**
     * The getter makes a new lambda on each read, but remember and LaunchedEffect(Unit) tie the
     * bitmap and the encoding work to the composition. The payload is therefore built once each
     * time this content enters composition, not on every recomposition.
     */
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
            val userInfo = AGV2UserUtils.getLoginParams()
            LaunchedEffect(Unit) {
                // Only user_id and nickname have fallbacks; the token and phone go in exactly as
                // their getters return them.
                val payload = AGScanSecurityUtils.AccountAuthPayload(
                    token = TokenManager.getToken(),
                    user_id = userInfo?.id ?: 0,
                    nickname = userInfo?.nickname ?: "",
                    phone = AGV2UserUtils.getLoginPhone()
                )
                // The QR carries the encrypted payload, never the raw token. It is 480×480 pixels,
                // shown scaled into a 240.dp box. Setting the state triggers the recomposition
                // that swaps the spinner for the image.
                qrBitmap.value = QRCodeUtils.generateQRCodeAsync(AGScanSecurityUtils.encrypt(payload), 480, 480)
            }
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.ag_scan_my_qrcode), fontSize = 18.sp)
                Spacer(Modifier.height(16.dp))
                // A fixed box size keeps the sheet at the same height while loading and after the
                // image arrives.
                Box(Modifier.size(240.dp), contentAlignment = Alignment.Center) {
                    val bitmap = qrBitmap.value
                    if (bitmap == null) {
                        CircularProgressIndicator()
                    } else {
                        // The title string also serves as the image's content description.
                        Image(bitmap.asImageBitmap(), stringResource(R.string.ag_scan_my_qrcode), Modifier.size(240.dp))
                    }
                }
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.ag_scan_my_qrcode_desc), textAlign = TextAlign.Center, fontSize = 13.sp)
                Spacer(Modifier.height(16.dp))
            }
        }

    companion object {
        const val TAG = "AGAccountQRCodeDialog"

        fun show(fragmentManager: FragmentManager) {
            AGAccountQRCodeDialog().show(fragmentManager, TAG)
        }
    }
}

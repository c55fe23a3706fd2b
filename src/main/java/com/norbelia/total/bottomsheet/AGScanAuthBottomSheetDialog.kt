/*
 * Shows which app, client type and IP want to sign in with the scanned ticket, and sends the
 * user's answer for that ticket to AGBottomRepository as a confirm or a cancel. The answered flag
 * lets only one request run at a time, and it is cleared only when the call throws. After any
 * server reply the sheet dismisses itself. onDismissed runs from onDestroy, so it fires however
 * the sheet closes: an answer, the close button, back or a swipe.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import kotlinx.coroutines.launch

/**
 * Asks the signed-in user whether the web/PC client that showed [ticket] may sign in as them; confirm
 * lets it in, cancel refuses it.
 */
class AGScanAuthBottomSheetDialog(
    private val ticket: String,
    private val clientType: String,
    private val clientIp: String,
    private val appName: String,
    private val onSuccess: () -> Unit,
    private val onDismissed: () -> Unit,
) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Used when the framework recreates the sheet; such a copy holds an empty ticket and no-op
     * callbacks.
     */
    constructor() : this("", "", "", "", {}, {})

    private val repository = AGBottomRepository()
    /**
     * Set before the request starts, so a double tap sends only one answer.
     */
    private var answered = false

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.ag_scan_auth_title), fontSize = 18.sp)
                Spacer(Modifier.height(12.dp))
                // When appName is empty, the client type stands in for the app name in the text.
                Text(
                    stringResource(R.string.ag_scan_auth_desc, appName.ifEmpty { clientType }, clientType, clientIp),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))
                Button(
                    onClick = { answer(confirm = true) },
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = COLOR_579647)
                ) {
                    Text(stringResource(R.string.ag_scan_confirm_login), color = COLOR_WHITE)
                }
                Spacer(Modifier.height(12.dp))
                AGSecondaryButton(onClick = { answer(confirm = false) }) {
                    Text(stringResource(R.string.cancel), fontSize = 15.sp)
                }
            }
        }

    /**
     * With a reply, a successful confirm calls onSuccess, any refusal shows the server's message,
     * and a successful cancel just closes. For example, a refused confirm shows the message and
     * closes without calling onSuccess.
     */
    private fun answer(confirm: Boolean) {
        if (answered) return
        answered = true
        lifecycleScope.launch {
            val response = try {
                if (confirm) repository.confirmScanLogin(ticket) else repository.cancelScanLogin(ticket)
            } catch (e: Exception) {
                // Only a thrown call clears the flag, and the sheet stays open so the user can tap
                // again.
                answered = false
                Toaster.show(R.string.network_error_tip)
                return@launch
            }
            if (confirm && response.isSuccess) {
                onSuccess()
            } else if (!response.isSuccess) {
                Toaster.show(response.message)
            }
            // Closes after any reply, accepted or refused, so a refused ticket cannot be answered
            // again from this sheet.
            dismissAllowingStateLoss()
        }
    }

    /**
     * onDestroy runs however the sheet closes, so onDismissed also follows onSuccess after a
     * confirm.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissed()
    }

    companion object {
        const val TAG = "AGScanAuthBottomSheetDialog"

        fun show(
            fragmentManager: FragmentManager,
            ticket: String,
            clientType: String,
            clientIp: String,
            appName: String,
            onSuccess: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            // Shown under TAG, the name the fragment manager can find it by.
            AGScanAuthBottomSheetDialog(ticket, clientType, clientIp, appName, onSuccess, onDismiss).show(fragmentManager, TAG)
        }
    }
}

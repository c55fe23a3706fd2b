/*
 * Shows a scan result in a bottom sheet: a title, the content as selectable text, an Open button
 * for URL results only, and a copy button for every result. onDismissed runs when the dialog is
 * destroyed, so the caller learns the sheet is gone however it was closed. show builds the dialog
 * with its result and callback and adds it under TAG.
 */
package com.norbelia.total.scan.dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.AGSecondaryButton
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.scan.model.AGScanParsedResult
import com.norbelia.total.scan.model.AGScanType
import com.norbelia.total.utils.CopyTextUtils

/** What a scanned code holds: its text, to copy, or a link to open. */
class AGScanResultBottomSheetDialog(
    private val result: AGScanParsedResult,
    private val onDismissed: () -> Unit,
) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * A fragment that the system restores is built through this constructor. After recreation it
     * shows an empty TEXT result, and its dismiss callback does nothing.
     */
    constructor() : this(AGScanParsedResult(AGScanType.TEXT, ""), {})

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val context = LocalContext.current
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
                Text(stringResource(R.string.ag_scan_result_title), fontSize = 18.sp)
                Spacer(Modifier.height(12.dp))
                SelectionContainer { Text(result.content) }
                Spacer(Modifier.height(20.dp))
                if (result.type == AGScanType.URL) {
                    Button(onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.content)))
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.open))
                    }
                    Spacer(Modifier.height(12.dp))
                }
                // Copies the full content and confirms with a toast.
                AGSecondaryButton(onClick = {
                    CopyTextUtils.copyTextToBoard(context, result.content)
                    Toaster.show(R.string.copy_success)
                }) {
                    Text(stringResource(R.string.copy))
                }
            }
        }

    /**
     * onDismissed runs after super.onDestroy. It also runs when the fragment is destroyed by a
     * configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissed()
    }

    companion object {
        const val TAG = "AGScanResultBottomSheetDialog"

        fun show(fragmentManager: FragmentManager, result: AGScanParsedResult, onDismiss: () -> Unit) {
            AGScanResultBottomSheetDialog(result, onDismiss).show(fragmentManager, TAG)
        }
    }
}

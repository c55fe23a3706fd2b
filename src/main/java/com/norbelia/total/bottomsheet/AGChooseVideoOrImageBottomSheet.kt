/*
 * Offers three full-width buttons: take a photo, pick from the album, and cancel. Each action
 * button closes the sheet before calling its callback, and cancel only closes it. The sheet opens
 * no camera or gallery itself; the caller's lambdas do that work.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog

/** Where a picture comes from: the camera or the gallery; or cancel. */
class AGChooseVideoOrImageBottomSheet(
    private val onTakePhoto: () -> Unit,
    private val onChooseImage: () -> Unit,
) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Used when the framework recreates the sheet; both actions then do nothing.
     */
    constructor() : this({}, {})

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                Spacer(Modifier.height(24.dp))
                // dismiss() comes first, so the sheet is already closing when onTakePhoto starts
                // its own screen or picker.
                AGSecondaryButton(onClick = {
                    dismiss()
                    onTakePhoto()
                }) { Text(stringResource(R.string.take_photo)) }
                Spacer(Modifier.height(12.dp))
                AGSecondaryButton(onClick = {
                    dismiss()
                    onChooseImage()
                }) { Text(stringResource(R.string.choose_from_album)) }
                Spacer(Modifier.height(12.dp))
                AGSecondaryButton(onClick = { dismiss() }) {
                    // Only the cancel label takes the Material 2 button typography in medium
                    // weight; the other labels use the default text style.
                    Text(
                        stringResource(R.string.cancel),
                        style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }

    companion object {
        const val TAG = "AGChooseVideoOrImageBottomSheet"
    }
}

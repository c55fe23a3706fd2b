package com.norbelia.total.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal object AGLoginBottomSheetDialogBottomContent13 {
    suspend fun expandBottomSheet(agLoginBottomSheetDialog: AGLoginBottomSheetDialog) {
        // The cast assumes the fragment's dialog is a BottomSheetDialog; forcing expanded avoids
        // the half-height peek state.
        val dialog = agLoginBottomSheetDialog.dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

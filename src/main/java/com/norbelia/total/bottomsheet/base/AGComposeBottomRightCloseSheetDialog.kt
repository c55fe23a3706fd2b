/*
 * Gives every sheet the same frame. onCreateView returns a ComposeView that wraps the subclass's
 * bottomContent in AGThemeCompose and a Surface, with a close icon laid over the top right.
 * Subclasses supply only bottomContent, which is read inside the Compose content, so their lambdas
 * run within this tree.
 */
package com.norbelia.total.bottomsheet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norbelia.total.R
import com.norbelia.total.ui.compose.components.AGThemeCompose

/**
 * A bottom sheet of Compose content ([bottomContent]) in the SDK's theme, with a close button at
 * its top right.
 */
abstract class AGComposeBottomRightCloseSheetDialog : BottomSheetDialogFragment() {

    /**
     * Read each time the content composes; the subclasses return a new lambda from a getter, and
     * it runs inside the Column below.
     */
    abstract val bottomContent: @Composable ColumnScope.() -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // sheet's view is destroyed, not merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AGThemeCompose(isSetStatusBar = false) {
                    Surface(color = MaterialTheme.colorScheme.surface) {
                        // In the Box, the icon is drawn after the Column, so it sits on top of the
                        // content.
                        Box(Modifier.fillMaxWidth()) {
                            Column(Modifier.fillMaxWidth().padding(top = 8.dp)) { bottomContent() }
                            // The icon calls dismiss(), while the subclasses close with
                            // dismissAllowingStateLoss after their async work.
                            IconButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.TopEnd)) {
                                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                            }
                        }
                    }
                }
            }
        }
}
